package event;

/**
 * Enqueued by MotionDetector when the phone is moved.
 */
public class MotionEvent2 extends Event2 {
}
