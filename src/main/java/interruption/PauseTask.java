package interruption;

public class PauseTask implements Runnable {

    public PauseListener host;
    public PauseState state;

    public PauseTask(PauseListener listener, PauseState state) {
        this.host = listener;
        this.state = state;
    }

    /**
     * When run, perform the following actions:
     * <ul><li>Set checkScheduled to false</li>
     * <li>Set scheduledCheck to null</li>
     * <li>Call updateStatus again</li>
     * </ul>
     */
    @Override
    public void run() {
        // The listener must be an InterruptionDetector or this cast throws ClassCastException.
        InterruptionDetector monitor = (InterruptionDetector) this.host;
        // synchronize this to try to prevent thread problems...
        synchronized (monitor.trackerLock){
            monitor.checkScheduled.set(false);
            monitor.scheduledCheck = null;
            monitor.updateStatus(this.state, monitor.lastStatus.copy());
        }
    }
}
