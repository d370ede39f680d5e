package com.dorvedor.drive.common;

/**
 * Constant order fixes ordinal(), so reordering changes any stored or compared ordinal values.
 */
public enum InterruptionReason {
    /**
     Indicates if no interruption was detected
     */
    NONE,
    /**
     Indicates if the phone was moved
     */
    PHONE_MOVEMENT_DETECTED,

    /**
     Indicates if there was user activity on the phone during the detection
     */
    USER_ACTIVITY_DETECTED,

    /**
     Indicates if the audio session interruption was detected
     */
    AUDIO_SESSION_INTERRUPTION_DETECTED,

    /**
     Indicates if the route change was detected
     */
    AUDIO_ROUTE_CHANGE_DETECTED,

    /**
     Indicates that the phone was not charging during recording session
     */
    PHONE_NOT_CHARGING;

    InterruptionReason() {
    }
}
