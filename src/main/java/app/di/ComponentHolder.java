/*
 * Holds a DriveComponent reachable through the static instance field; this class assigns neither.
 */
package app.di;

public class ComponentHolder {
    public static ComponentHolder instance;
    public DriveComponent component;
}
