package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import event.Event;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Supplies the event queue. It is unbounded, so putting an event never blocks on capacity.
 */
public final class LinkedBlockingQueueFactory implements Factory {

    public final ServiceModule module;

    public LinkedBlockingQueueFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public BlockingQueue<Event> get() {
        // Throws NullPointerException when the module is null.
        module.getClass();
        BlockingQueue<Event> queue = new LinkedBlockingQueue<>();
        return Preconditions.checkNotNull(queue, "Cannot return null from a non-@Nullable @Provides method");
    }
}
