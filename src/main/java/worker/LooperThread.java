/*
 * Starts a HandlerThread with the given name and priority at construction and provides a Handler
 * that posts to its looper.
 */
package worker;

import android.os.Handler;
import android.os.HandlerThread;

public class LooperThread {
    public HandlerThread thread;
    public Handler handler;

    public LooperThread(String str, int i) {
        this.thread = new HandlerThread(str, i);
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper());
    }

    public Handler getHandler() {
        return this.handler;
    }
}
