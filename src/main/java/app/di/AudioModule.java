/*
 * Holds the Context its factories read and derives the audio configuration from device parameters,
 * sizing the pre-record buffer from the native buffer length with a 20 ms floor.
 */
package app.di;

import android.content.Context;

import audio.NativeAudioParameters;

import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.rm25.Rm25;

import dagger.Provides;

import java.io.File;

import javax.inject.Singleton;

@dagger.Module
public class AudioModule {
    public Context context;
    public AudioModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public AudioConfiguration provideAudioConfiguration(NativeAudioParameters nativeAudioParameters) {
        float framesPerSec = nativeAudioParameters.bufferSize * 1.0f;
        float indicesPerSec = nativeAudioParameters.sampleRate * 1.0f;
        // Seconds per native buffer: for example 192 frames at 48000 Hz gives 0.004 s, which the
        // floor below raises to 0.020 s.
        float bufferDelay = framesPerSec / indicesPerSec;
        float bufferSizeInSeconds = 0.020f;
        // never less than 20 ms of samples
        float bufferDelaySeconds = bufferSizeInSeconds > bufferDelay ? bufferSizeInSeconds : bufferDelay;
        // Samples covering that delay: 48000 × 0.020 gives 960; a 1920-frame buffer at 48000 Hz
        // would give 0.04 s and so 1920.
        int  preRecSize = (int) (indicesPerSec * bufferDelaySeconds);

        Rm25.SDBEnable enable = Rm25.SDBEnable.SDB_ENABLE;

        return new AudioConfiguration(
                nativeAudioParameters.sampleRate,
                preRecSize,
                10,
                30,
                600,
                false,
                "",
                1,
                enable,
                Float.MAX_VALUE,
                false,
                null,
                context.getExternalFilesDir(null) + File.separator,
                context.getExternalFilesDir(null) + File.separator
        );
    }
}
