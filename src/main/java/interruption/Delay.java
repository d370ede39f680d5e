/*
 * Pause lengths in milliseconds: sixty seconds, three seconds, or none.
 */
package interruption;

import java.util.concurrent.TimeUnit;

public enum Delay
{
    LONG(TimeUnit.SECONDS.toMillis(60)),
    SHORT(TimeUnit.SECONDS.toMillis(3)),
    NONE(0);

    public long durationMillis;

    Delay(long millis)
    {
        this.durationMillis = millis;
    }
}
