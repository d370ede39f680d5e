package session;

import android.media.AudioManager;

import audio2.AudioFocusController;
import audio2.FocusSource;

/**
 * AudioFocusRequester - Owns the audio focus request to the AudioManager
 */
public class AudioFocusRequester implements FocusSource {
    public final AudioManager audioManager;
    public final AudioFocusController focusHandler;

    public AudioFocusRequester(AudioManager audioManager, AudioFocusController focusHandler) {
        this.audioManager = audioManager;
        this.focusHandler = focusHandler;
        // Registers itself with the controller before any focus request can be made.
        focusHandler.setSource(this);  // Wire back-reference
    }

    /**
     * Requests audio focus on the music stream.
     *
     * @return AudioManager.AUDIOFOCUS_REQUEST_GRANTED or AUDIOFOCUS_REQUEST_FAILED
     */
    public int requestFocus() {
        // The controller is the listener for focus changes. This asks for a permanent focus gain
        // on the music stream.
        return audioManager.requestAudioFocus(
                focusHandler,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
        );
    }
}
