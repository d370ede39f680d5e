package volume;

/**
 * Where VolumeMonitor hands its events.
 */
public interface EventSink {
}
