/*
 * Callbacks a session raises: stop state, demo battery level, signal data, playback start, raw
 * audio frames with their frame index and time, and the final sleep parameters.
 */
package com.dorvedor.drive.audio;

import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.rm25.Rm25;
import com.dorvedor.drive.rm25.Rm25SleepParameters;

import java.util.Date;

public interface AudioSessionListener {

    void onSessionStopped(SessionState state);
    void onDemoDataAvailable(float battery);
    void onSignalReady(short[] data, int fileCount, Rm25.AudioMessage message);
    void onSignalPlaybackStarted();
    void onAudioDataAvaiable(int frameIndex, Date epochTime, short[] data);
    void onSleepParametersAvailable(Rm25SleepParameters sleepParameters);
}
