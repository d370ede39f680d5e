/*
 * Base for start/stop components. running changes atomically, so onStart and onStop each run only
 * on a real transition and never twice in a row.
 */
package worker;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ToggleTask {
    public AtomicBoolean running = new AtomicBoolean(false);

    public final void start() {
        if (running.compareAndSet(false, true)) {
            onStart();
        }
    }

    public final void stop() {
        if (running.compareAndSet(true, false)) {
            onStop();
        }
    }

    public abstract void onStart();

    public abstract void onStop();
}
