/*
 * Builds the InterruptionDetector from the EventDispatcher, the shared event queue and the prefs
 * wrapper. Resolving the dispatcher first creates it, and with it every monitor and the queue,
 * before the detector is constructed.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.BlockingQueue;

import javax.inject.Provider;

import event.Event2;
import interruption.InterruptionDetector;
import settings.DriveSharedPrefs;
import worker.EventDispatcher;

public final class ProcessorFactory implements Factory {

    public final AppModule module;

    /**
     * Holds the dispatcher provider; the name does not match what it supplies.
     */
    public final Provider<EventDispatcher> movementDetectorProvider;

    public final Provider<BlockingQueue<Event2>> queueProvider;

    public final Provider<DriveSharedPrefs> audioParamsProvider;

    public ProcessorFactory(AppModule module,
            Provider<EventDispatcher> movementDetectorProvider,
            Provider<BlockingQueue<Event2>> queueProvider,
            Provider<DriveSharedPrefs> audioParamsProvider) {
        this.module = module;
        this.movementDetectorProvider = movementDetectorProvider;
        this.queueProvider = queueProvider;
        this.audioParamsProvider = audioParamsProvider;
    }

    @Override
    public InterruptionDetector get() {
        AppModule serviceModule = this.module;
        EventDispatcher movementDetector = movementDetectorProvider.get();
        // Returns the same memoized queue the dispatcher was built with, so both sides of the
        // queue match.
        BlockingQueue<Event2> blockingQueue = queueProvider.get();
        DriveSharedPrefs audioParams = audioParamsProvider.get();

        // Only a null check on the module.
        serviceModule.getClass();
        InterruptionDetector detector = new InterruptionDetector(movementDetector, blockingQueue, audioParams);
        return Preconditions.checkNotNull(detector, "Cannot return null from a non-@Nullable @Provides method");
    }
}
