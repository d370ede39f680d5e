package interruption;

/**
 * The session InterruptionDetector pauses, resumes and stops.
 */
public interface SessionCallback {
}
