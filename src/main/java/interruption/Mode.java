/*
 * Operating modes that control how detected interruptions are acted on.
 */
package interruption;

public enum Mode
{
    INTERFERENCE_CHECK,
    HARDWARE_CHECK,
    DEMO,
    SLEEP
}
