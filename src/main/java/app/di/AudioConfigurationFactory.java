/*
 * Produces the AudioConfiguration by handing freshly resolved native audio parameters to
 * AudioModule.provideAudioConfiguration, so an overriding module such as FixedAudioModule changes
 * the result without touching this factory.
 */
package app.di;

import com.dorvedor.drive.audio.AudioConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import audio.NativeAudioParameters;

public final class AudioConfigurationFactory implements Factory {

    public final AudioModule audioModule;

    public final Provider<NativeAudioParameters> audioParamsProvider;

    public AudioConfigurationFactory(AudioModule audioModule,
            Provider<NativeAudioParameters> audioParamsProvider) {
        this.audioModule = audioModule;
        this.audioParamsProvider = audioParamsProvider;
    }

    @Override
    public AudioConfiguration get() {
        AudioConfiguration config = audioModule.provideAudioConfiguration(audioParamsProvider.get());
        // A null from the module method fails here with NullPointerException rather than reaching
        // consumers.
        return Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    }
}
