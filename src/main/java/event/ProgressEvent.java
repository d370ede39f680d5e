/*
 * Event subclass whose constructor takes two int arguments, extending Event2.
 */
package event;

public class ProgressEvent extends Event2 {
    public ProgressEvent(int i, int i2) {
    }
}
