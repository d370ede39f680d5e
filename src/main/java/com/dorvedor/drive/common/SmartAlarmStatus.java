/*
 * Four outcomes of setting the smart alarm: one success and three refusals.
 */
package com.dorvedor.drive.common;

/**
 * Result of Drive.setSmartAlarm.
 */
public enum SmartAlarmStatus {
    SMART_ALARM_SET,
    SMART_ALARM_SOUND_INCORRECT,
    SMART_ALARM_WINDOW_INCORRECT,
    SMART_ALARM_FAILED_TO_SET
}
