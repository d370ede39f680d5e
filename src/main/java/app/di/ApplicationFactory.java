/*
 * Supplies the Application by casting the Context held in AudioModule, so that module must be
 * built with an Application context or get() throws ClassCastException.
 */
package app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {

    public final AudioModule audioModule;

    public ApplicationFactory(AudioModule audioModule) {
        this.audioModule = audioModule;
    }

    @Override
    public Application get() {
        Application application = (Application) audioModule.context;
        return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
    }
}
