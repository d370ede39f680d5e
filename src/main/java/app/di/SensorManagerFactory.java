/*
 * Looks up the system SensorManager through AppModule.context, which must be set before the first
 * get().
 */
package app.di;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SensorManagerFactory implements Factory {

    public final AppModule module;

    public SensorManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public SensorManager get() {
        AppModule module = this.module;
        // getSystemService can return null where the service is absent; checkNotNull then throws
        // NullPointerException.
        SensorManager sensor = (SensorManager) module.context.getSystemService(Context.SENSOR_SERVICE);
        return Preconditions.checkNotNull(sensor, "Cannot return null from a non-@Nullable @Provides method");
    }
}
