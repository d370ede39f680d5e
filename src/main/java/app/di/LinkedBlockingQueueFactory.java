/*
 * Creates an unbounded LinkedBlockingQueue of events; the component memoizes it, so producers and
 * consumers across the graph share one queue.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import event.Event2;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class LinkedBlockingQueueFactory implements Factory {

    public final AppModule module;

    public LinkedBlockingQueueFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BlockingQueue<Event2> get() {
        // Throws NullPointerException if built with a null module.
        module.getClass();
        BlockingQueue<Event2> queue = new LinkedBlockingQueue<>();
        return Preconditions.checkNotNull(queue, "Cannot return null from a non-@Nullable @Provides method");
    }
}
