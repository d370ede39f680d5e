/*
 * Lifecycle contract for a recording session: attach a listener and set flags, then start, pause
 * and resume, update pause flags, and stop, with standBy putting the engine idle.
 */
package com.dorvedor.drive.audio;

import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.rm25.Rm25;

import java.util.Date;

public interface AudioSession {

    void setAudioSessionListener(AudioSessionListener listener);
    void setStartDate(Date startDate);
    void setIsAudioPathEnabled(boolean isAudioPathEnabled);
    void setIsSEnabled(boolean isSEnabled);
    void standBy();
    boolean isRunning();

    void start(boolean demo);
    void stop();
    void pause(InterruptionReason reason, Rm25.BreakFlag breakFlag);
    void resume();
    void updatePauseFlag(InterruptionReason reason, Rm25.BreakFlag breakFlag);

    void enabledLoggingOpenSL(boolean state);
}
