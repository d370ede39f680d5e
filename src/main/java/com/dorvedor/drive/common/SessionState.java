/*
 * Describes how a session stands or ended: a Status value, a message, and whether sleep data is
 * coming. message and dataAvailable are fixed at construction, while status alone can be changed
 * afterwards through setStatus, so every holder of the same object sees that change.
 */
package com.dorvedor.drive.common;

/**
 * The status a session ended with, and whether sleep data will follow in onDataAvailable.
 */
public class SessionState {

    public enum Status {
        INACTIVE,
        STARTED,
        STARTED_DEMO,
        AUTO_PAUSED,
        STOPPED_BY_USER,
        STOPPED_BY_SYSTEM,
        STOPPED_BY_HARDWARE_ISSUE,
        STOPPED_BY_INTERFERENCE_ISSUE,
        STOPPED_BY_AUDIO_FOCUS_LOST,
        STOPPED_BY_MAX_TIME_EXPIRED
    }

    public Status status;
    public final String message;
    public final boolean dataAvailable;

    public SessionState(Status status, String message, boolean dataAvailable) {
        this.status = status;
        this.message = message;
        this.dataAvailable = dataAvailable;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isDataAvailable() {
        return dataAvailable;
    }
}
