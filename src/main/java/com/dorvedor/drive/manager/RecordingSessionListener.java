/*
 * Callback interface a client implements to follow a recording session. onStarted and onFinished
 * bracket the session, onFailure reports a SessionError, and the auto-pause pair reports
 * interruptions. The last two methods deliver demo values and raw audio frames.
 */
package com.dorvedor.drive.manager;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionError;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.model.SleepSynopsis;

import java.util.Date;

/**
 * Callbacks of a recording session, set with Drive.setRecordingSessionListener.
 */
public interface RecordingSessionListener {

    void onStarted();

    void onFinished(SessionState state);

    /**
     * Called after onFinished when the state says data is available; null for a cancelled session.
     */
    void onDataAvailable(SleepSynopsis synopsis);

    void onFailure(SessionError error);

    void onAutoPauseSession(InterruptionReason reason);

    void onAutoResumeSession();

    void onDemoDataAvailable(float data);

    void onAudioDataAvailable(int counter, Date frameStartDate, short[] data);
}
