/*
 * Base type for every event held in EventDispatcher's queue.
 */
package event;

public class Event2 {

    public Event2() {
        System.currentTimeMillis();
    }
}
