package com.dorvedor.drive;

import android.media.AudioManager;
import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * What the host lacks and a phone has: output properties (read by NativeAudioParameters) and a
 * static AudioTrack that takes the samples written to it (the session's test tone).
 */
public class PhoneShadows {

    @Implements(AudioManager.class)
    public static class Audio extends ShadowAudioManager {

        @Implementation
        protected String getProperty(String key) {
            if (AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE.equals(key)) {
                return "48000";
            }
            return AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER.equals(key) ? "240" : null;
        }
    }

    @Implements(AudioTrack.class)
    public static class Track extends ShadowAudioTrack {

        @Implementation
        protected int native_write_short(short[] data, int offset, int size, int format, boolean blocking) {
            return size;
        }
    }
}
