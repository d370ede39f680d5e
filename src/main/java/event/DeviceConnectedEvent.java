/*
 * Event queued by EventDispatcher.onConnected when headphones connect.
 */
package event;

public class DeviceConnectedEvent extends Event2 {
    public DeviceConnectedEvent() {
    }
}
