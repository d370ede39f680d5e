/*
 * Single callback with no arguments, so the listener learns only that the alarm fired.
 */
package com.dorvedor.drive.manager;

/**
 * Told when the smart alarm fires, set with Drive.setSmartAlarmListener.
 */
public interface SmartAlarmListener {

    void onSmartAlarmTriggered();
}
