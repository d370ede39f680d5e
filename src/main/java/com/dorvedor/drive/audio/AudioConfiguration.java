/*
 * Holds the recording settings as public fields with getter/setter pairs, and builds the folder
 * paths a session needs from a base path and a current sub-folder. getSnoreFolderPath,
 * getSnoreTmpPath and getLogFolderPath all append currentLogFolderUnderBase, so changing that
 * sub-folder moves every derived path at once. setBaseLogFolderPath clears the sub-folder, so set
 * the base first and the sub-folder after it. Fields are public, so writing a field directly and
 * calling its setter change the same state.
 */
package com.dorvedor.drive.audio;

import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.rm25.Rm25;

import java.io.File;

public class AudioConfiguration {

    public int sampleRate;
    public int bufferSize;
    public int leadingSilence;
    public int audioBufferDuration;
    public int splitFileInterval;
    public boolean loggingEnabled;
    public String baseLogFolderPath;
    public String snoreFolderPath;
    public RecordingSessionListener recordingListener;
    public int recorderMode;
    public Rm25.SDBEnable sdbEnable;
    public float forcedVolume;
    public boolean useCustomWaveform;
    public short[] customWaveform;

    /**
     * The sub-folder name appended to both the log base and the snore base; it starts empty, so
     * the paths fall back to their base folders.
     */
    public String currentLogFolderUnderBase;
    public static final int UNPROCESSED = 0;
    public static final int VOICE_RECOGNITION = 1;

    public AudioConfiguration(
            int sampleRate, int bufferSize, int leadingSilence,
            int audioBufferDuration, int splitFileInterval, boolean loggingEnabled,
            String baseLogFolderPath, int recorderMode, Rm25.SDBEnable sdbEnable, float forcedVolume,
            boolean useCustomWaveform, short[] customWaveform, String snoreFolderPath, String tmpPath) {
        this.sampleRate = sampleRate;
        this.bufferSize = bufferSize;
        this.leadingSilence = leadingSilence;
        this.audioBufferDuration = audioBufferDuration;
        this.splitFileInterval = splitFileInterval;
        this.loggingEnabled = loggingEnabled;
        this.baseLogFolderPath = baseLogFolderPath;
        this.currentLogFolderUnderBase = "";
        this.recorderMode = recorderMode;
        this.sdbEnable = sdbEnable;
        this.forcedVolume = forcedVolume;
        this.useCustomWaveform = useCustomWaveform;
        this.customWaveform = customWaveform;
        this.snoreFolderPath = snoreFolderPath;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getLeadingSilence() {
        return leadingSilence;
    }

    public void setLeadingSilence(int leadingSilence) {
        this.leadingSilence = leadingSilence;

    }

    public int getAudioBufferDuration() {
        return audioBufferDuration;
    }

    public void setAudioBufferDuration(int audioBufferDuration) {
        this.audioBufferDuration = audioBufferDuration;
    }

    public void setSplitFileInterval(int interval) {
        this.splitFileInterval = interval;
    }

    public int getSplitFileInterval() {
        return splitFileInterval;
    }

    public boolean isEnableLogging() {
        return loggingEnabled;
    }

    public void setEnableLogging(boolean enableLogToFile) {
        this.loggingEnabled = enableLogToFile;
    }

    public String getBaseLogFolderPath() {
        return baseLogFolderPath;
    }

    /**
     * The sub-folder is cleared because it belongs to the previous base; a caller that wants one
     * must set it again after this call.
     */
    public void setBaseLogFolderPath(String logFolderPath) {
        this.baseLogFolderPath = logFolderPath;
        this.currentLogFolderUnderBase = "";
    }

    public String getCurrentLogFolderUnderBase() {
        return currentLogFolderUnderBase;
    }

    public void setCurrentLogFolderUnderBase(String currentLogFolderUnderBase) {
        this.currentLogFolderUnderBase = currentLogFolderUnderBase;
    }

    public int getRecorderMode() {
        return recorderMode;
    }

    public void setRecorderMode(int recorderMode) {
        this.recorderMode = recorderMode;
    }

    public Rm25.SDBEnable getSdbEnable() {
        return sdbEnable;
    }

    public void setSdbEnable(Rm25.SDBEnable sdbEnable) {
        this.sdbEnable = sdbEnable;
    }

    public float getForcedVolume() {
        return forcedVolume;
    }

    public void setForcedVolume(int forcedVolume) {
        this.forcedVolume = forcedVolume;
    }

    public boolean getUseCustomWaveform() {
        return useCustomWaveform;
    }

    public void setUseCustomWaveform(boolean useCustomWaveform) {
        this.useCustomWaveform = useCustomWaveform;
    }

    public String getSnoreFolderPath() {
        // Example: snoreFolderPath "/data", sub-folder "run1" and separator "/" give
        // "/data/drivesdk/snore/run1/"; the path always ends in a separator, so callers append
        // file names directly.
        return snoreFolderPath + File.separator + "drivesdk/snore/" + currentLogFolderUnderBase + File.separator;
    }

    public String getSnoreTmpPath() {
        // Continuing the example, this gives "/data/drivesdk/snore/run1/tmp/".
        return getSnoreFolderPath() + "tmp" + File.separator;
    }

    public short[] getCustomWaveform() {
        // A copy is returned, so a caller that edits the result leaves the stored waveform
        // unchanged; null passes through as null.
        if (customWaveform == null) {
            return null;
        } else {
            return customWaveform.clone();
        }
    }

    public void setCustomWaveform(short[] customWaveform) {
        // Stores a copy, so later edits to the caller's array have no effect here; a null argument
        // throws NullPointerException at clone().
        this.customWaveform = customWaveform.clone();
    }

    public void setRecordingSessionListener(RecordingSessionListener listener) {
        this.recordingListener = listener;
    }

    public RecordingSessionListener getRecordingSessionListener() {
        return recordingListener;
    }

    public String getLogFolderPath() {
        // The base is joined to the sub-folder with no separator between them, so the base must
        // end in one: "/logs/" with "run1" gives "/logs/run1/".
        return baseLogFolderPath + currentLogFolderUnderBase + File.separator;
    }
}
