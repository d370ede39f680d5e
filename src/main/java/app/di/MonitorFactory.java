/*
 * Builds the SmartAlarmMonitor from AppModule.context, a looper thread and the prefs wrapper,
 * resolving both providers on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import preferences.SmartAlarmMonitor;
import settings.DriveSharedPrefs;
import worker.LooperThread;

public final class MonitorFactory implements Factory {

    public final AppModule module;

    /**
     * Despite its name, the component supplies the smart alarm thread here, not the movement one.
     */
    public final Provider<LooperThread> movementThreadProvider;

    /**
     * Receives the DriveSharedPrefs provider; the name does not reflect the type.
     */
    public final Provider<DriveSharedPrefs> audioParamsProvider;

    public MonitorFactory(AppModule module, Provider<LooperThread> movementThreadProvider,
            Provider<DriveSharedPrefs> audioParamsProvider) {
        this.module = module;
        this.movementThreadProvider = movementThreadProvider;
        this.audioParamsProvider = audioParamsProvider;
    }

    @Override
    public SmartAlarmMonitor get() {
        AppModule serviceModule = this.module;
        LooperThread looperThread = movementThreadProvider.get();
        DriveSharedPrefs audioParams = audioParamsProvider.get();

        // Reads AppModule.context at call time, so that context must be set before the first
        // get().
        SmartAlarmMonitor monitor = new SmartAlarmMonitor(serviceModule.context, looperThread, audioParams);
        return Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
