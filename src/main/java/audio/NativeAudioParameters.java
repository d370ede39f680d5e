/*
 * Snapshots the device's native audio properties at construction: output sample rate and frames
 * per buffer from AudioManager, whether AudioRecord accepts mono 16-bit capture at that rate, and
 * the low-latency feature flag. The constructor sets the pro-audio and unprocessed-source flags to
 * false. AudioModule reads sampleRate and bufferSize to size its pre-record buffer.
 */
package audio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.AudioRecord;

public class NativeAudioParameters {
    public int sampleRate;
    public int bufferSize;
    public boolean recordingSupported;
    public boolean hasLowLatencyFeature;
    public boolean hasProFeature;
    public boolean supportsUnprocessedSource;


    public NativeAudioParameters(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        PackageManager pack = context.getPackageManager();
        // getProperty returns a string, or null if the property is unavailable, in which case
        // parseInt throws NumberFormatException and construction fails.
        setSampleRate(Integer.parseInt(am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)));
        setBufferSize(Integer.parseInt(am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER)));
        setSupportsUnprocessedSource(false);

        // 16 = CHANNEL_IN_MONO, 2 = ENCODING_PCM_16BIT
        int minSize = AudioRecord.getMinBufferSize(getSampleRate(), 16, 2);
        // Assume support, then clear it when getMinBufferSize reports ERROR or ERROR_BAD_VALUE,
        // for example for a sample rate the recorder rejects.
        setRecordingSupported(true);
        if (minSize == AudioRecord.ERROR || minSize == AudioRecord.ERROR_BAD_VALUE) {
            setRecordingSupported(false);
        }

        setHasLowLatencyFeature(pack.hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY));
        setHasProFeature(false);
        toString();
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setRecordingSupported(boolean recordingSupported) {
        this.recordingSupported = recordingSupported;
    }

    public void setSupportsUnprocessedSource(boolean supportsUnprocessedSource) {
        this.supportsUnprocessedSource = supportsUnprocessedSource;
    }

    @Override
    public String toString() {
        // Buffer length in ms is bufferSize / sampleRate × 1000; 192 frames at 48000 Hz prints
        // 4.00 ms.
        return String.format("NativeAudioParameters[\n\tsampleRate:%d \n\tbufferSize:%d (%.2f ms) \n\trecordingSupported:%s \n\thasLowLatencyFeature:%s \n\thasProFeature:%s \n\tsupportAudioSourceUnprocessed:%s\n]", sampleRate, bufferSize, (1.0f / sampleRate * bufferSize * 1000.0f), recordingSupported ? "true" : "false", hasLowLatencyFeature ? "true" : "false", hasProFeature ? "true" : "false", supportsUnprocessedSource ? "true" : "false");
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setHasProFeature(boolean hasProFeature) {
        this.hasProFeature = hasProFeature;
    }

    public void setHasLowLatencyFeature(boolean hasLowLatencyFeature) {
        this.hasLowLatencyFeature = hasLowLatencyFeature;
    }

}
