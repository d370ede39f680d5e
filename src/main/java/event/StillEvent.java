/*
 * Event queued by MotionDetector when its hold ends or it stops.
 */
package event;

public class StillEvent extends Event2 {    public StillEvent() {
}
}
