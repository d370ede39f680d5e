/*
 * Event subclass with no members of its own, extending Event2.
 */
package event;

public class VolumeChangeEvent extends Event2 {
}
