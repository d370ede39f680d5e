/*
 * Replaces the device-derived audio configuration with fixed values, ignoring the measured sample
 * rate and buffer size.
 */
package app.di;

import android.content.Context;

import audio.NativeAudioParameters;

import com.dorvedor.drive.audio.AudioConfiguration;
import com.dorvedor.drive.rm25.Rm25;

import java.io.File;

public class FixedAudioModule extends AudioModule {
    public FixedAudioModule(Context os) {
        super(os);
    }

    @Override
    public AudioConfiguration provideAudioConfiguration(NativeAudioParameters nativeAudioParameters) {
        int samplesFrameSize = nativeAudioParameters.bufferSize;
        // Hard-wired 48000 Hz and a pre-record size of 240, whereas the parent would give at least
        // 960 at that rate; the remaining arguments match AudioModule.
        return new AudioConfiguration(
                48000,
                240,
                10,
                30,
                600,
                false,
                "",
                1,
                Rm25.SDBEnable.SDB_ENABLE,
                Float.MAX_VALUE,
                false,
                null,
                context.getExternalFilesDir(null) + File.separator,
                context.getExternalFilesDir(null) + File.separator);
    }
}
