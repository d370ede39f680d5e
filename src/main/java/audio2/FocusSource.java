package audio2;

/**
 * The owner of the audio focus request that AudioFocusController retries through.
 */
public interface FocusSource {
}
