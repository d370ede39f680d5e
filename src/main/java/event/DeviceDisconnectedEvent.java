/*
 * Event queued by EventDispatcher.onDisconnected when headphones disconnect.
 */
package event;

public class DeviceDisconnectedEvent extends Event2 {
}
