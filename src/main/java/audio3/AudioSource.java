/*
 * Gives each audio source constant a fixed integer code, readable through the public field or the
 * getter.
 */
package audio3;

public enum AudioSource {
	UNPROCESSED       (0),
	VOICE_RECOGNITION (1),
	DEFAULT           (2),
	MIC               (3),
	CAMCORDER         (4),
	VOICE_COMMUNICATION (5),
	VOICE_PERFORMANCE(6);

	public final int code;

	AudioSource(int code) {
		this.code = code;
	}

	public final int getCode(){
		return code;
	}
}
