/*
 * Event2 subclass with an empty constructor and no fields.
 */
package event;

public class ResumeEvent extends Event2 {
    public ResumeEvent() {
    }
}
