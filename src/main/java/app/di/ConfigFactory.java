package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import power.ChargingMonitor;

/**
 * Supplies the ChargingMonitor. AppModule.context is read on every get(), so it must be set
 * before first use.
 */
public final class ConfigFactory implements Factory {

    public final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ChargingMonitor get() {
        AppModule module = this.module;
        ChargingMonitor monitor = new ChargingMonitor(module.context);
        return Preconditions.checkNotNull(monitor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
