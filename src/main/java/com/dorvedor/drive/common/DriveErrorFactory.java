/*
 * Turns a fixed list of numbered refusals into DriveException objects. Each ErrorCode constant
 * pairs the number a caller later reads through DriveException.getCode with its message text.
 * create copies both into one new exception, so the code and its message always travel together.
 */
package com.dorvedor.drive.common;

/**
 * Builds the DriveException for each error code the SDK throws.
 */
public class DriveErrorFactory {

    /**
     * The code field, not the ordinal, is what reaches the caller; the numbers skip, e.g. 1011 is
     * followed by 1013.
     */
    public enum ErrorCode {
        CODE_1011(1011, "A recording session is already running"),
        CODE_1013(1013, "A recording session is already running, the demo cannot start"),
        CODE_1023(1023, "The smart alarm could not be set"),
        CODE_1024(1024, "The smart alarm cannot be set in the current state"),
        CODE_1025(1025, "The smart alarm window is not a valid epoch range"),
        CODE_1030(1030, "The user profile cannot change while recording"),
        CODE_1031(1031, "The speaker setting cannot change while recording"),
        CODE_1032(1032, "The hardware and interference check cannot change while recording"),
        CODE_1033(1033, "The device does not support this speaker setting"),
        CODE_4006(4006, "The sleep synopsis cannot be read while recording"),
        CODE_5001(5001, "Age is outside 12 to 100 years"),
        CODE_5002(5002, "Weight is outside 10 to 1000"),
        CODE_5003(5003, "Height is outside 3 to 12 feet"),
        CODE_5004(5004, "The user profile is not set"),
        CODE_5005(5005, "The recording session has already started"),
        CODE_5006(5006, "No recording session is running"),
        CODE_5007(5007, "Gender is not set"),
        CODE_5008(5008, "The user profile is not valid");

        public final int code;
        public final String message;

        ErrorCode(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Returns a new exception on each call without throwing it, so the caller throws it.
     */
    public static DriveException create(ErrorCode errorCode) {
        return new DriveException(errorCode.code, errorCode.message);
    }
}
