/*
 * Creates a LooperThread named "MovementSensorThread"; the component memoizes it and hands it only
 * to the motion detector.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import worker.LooperThread;

public final class MovementSensorThreadFactory implements Factory {

    public final AppModule module;

    public MovementSensorThreadFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public LooperThread get() {
        // Fails with NullPointerException on a null module.
        module.getClass();
        LooperThread thread = new LooperThread("MovementSensorThread", 5);
        return Preconditions.checkNotNull(thread, "Cannot return null from a non-@Nullable @Provides method");
    }
}
