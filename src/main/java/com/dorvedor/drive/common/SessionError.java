/*
 * Immutable pair of a failure category and a message, handed to a session listener when a session
 * cannot start or cannot go on. The Code enum names the cause, such as a missing permission or
 * lost audio focus, and message carries the detail text.
 */
package com.dorvedor.drive.common;

/**
 * Reported through RecordingSessionListener.onFailure when a session cannot start or go on.
 */
public class SessionError {

    public enum Code {
        SET_CONFIGURATION_FAILED,
        NOT_ENOUGH_SPACE,
        AUDIO_FOCUS_NOT_GRANTED,
        AUDIO_PLAYBACK_ERROR,
        AUDIO_INTERRUPTION,
        HARDWARE_ISSUE,
        MISSING_RECORD_AUDIO_PERMISSION,
        MISSING_BLUETOOTH_CONNECT_PERMISSION,
        MISSING_PHONE_STATE_PERMISSION,
        MISSING_WRITE_EXTERNAL_STORAGE_PERMISSION
    }

    public final Code code;
    public final String message;

    public SessionError(Code code, String message) {
        this.code = code;
        this.message = message;
    }

    public Code getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
