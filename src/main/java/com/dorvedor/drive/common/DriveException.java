/*
 * Checked exception that carries a numeric code next to its message; getCode and the public code
 * field give the same value.
 */
package com.dorvedor.drive.common;

/**
 * Thrown by the Drive API when a call is refused. The code tells which rule refused it.
 */
public class DriveException extends Exception {

    public final int code;

    public DriveException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
