/*
 * Reasons a pause status can carry, each declared with a numeric code.
 */
package interruption;

public enum Interruption
{
    ACCELEROMETER_MOVEMENT(0),
    GYROSCOPE_MOVEMENT(1),
    USER_ACTIVITY(2),
    PHONE_CALL(3),
    MESSAGE_TONE(4),
    NOTIFICATION_TONE(5),
    OTHER_AUDIO_PLAYING(6),
    AUDIO_ROUTE_CHANGED(7),
    PHONE_NOT_CHARGING(8),
    NONE(9);

    Interruption(int code)
    {
    }
}
