package event;

/**
 * Marks a phone call in progress; InterruptionTracker clears it on VolumeChangeEvent.
 */
public class PhoneCallEvent extends Event2 {
}
