package com.dorvedor.drive;

import com.dorvedor.drive.common.DriveException;
import com.dorvedor.drive.common.InterruptionReason;
import com.dorvedor.drive.common.SessionState;
import com.dorvedor.drive.common.SmartAlarmStatus;
import com.dorvedor.drive.manager.RecordingSessionListener;
import com.dorvedor.drive.manager.SmartAlarmListener;
import com.dorvedor.drive.model.SleepSynopsis;
import com.dorvedor.drive.model.UserProfile;

/**
 * This interface defines the common methods for Drive classes
 */
public interface BaseDrive {

    /**
     * Action of the broadcast sent when a scheduled smart alarm fires. DriveImpl's
     * SmartAlarmTriggeredReceiver sends it only while the stored alarm is still marked as set.
     * From Android 8 it is limited to the host app's own package, so the host app must register
     * its receiver for this action in that package. Before sending, the receiver resets the stored
     * set flag, window and time to false, 0 and 0, and marks the alarm as firing from the SDK.
     * stopSmartAlarm clears only that firing flag. Any receiver that matches on this exact string
     * stops getting alarms if the value changes.
     */
    String SMART_ALARM_RECEIVER = "com.dorvedor.drive.SMART_ALARM_RECEIVER";

    // INFORMATION FUNCTIONS
    /**
     * Adds extra information to the Json object of extra information. Calling addInformation
     * with the same id twice will overwrite the previously set value.
     *
     * @param id The Json element name, the information is added.
     * @param value The information given as an string that will be used as Json element.
     */
    void addInformation(String id, String value)
            throws DriveException;

    /**
     * Gets the list of auto-pause reason states at this time. This may include multiple reasons,
     * if detected.
     *
     * @return An array of the Reason objects currently detected as pauses
     */
    InterruptionReason[] getAllAutoPauseReasons()
            throws DriveException;

    /**
     * Gets the most recently detected auto-pause reason.
     *
     * @return The most recent Reason object describing the auto-pause event.
     */
    InterruptionReason getCurrentAutoPauseReason()
            throws DriveException;

    /**
     * Gets whether or not the device has 2 speakers currently set up to play stereo.
     *
     * @return True if in stereo mode, false otherwise
     */
    boolean getDeviceHasDualSpeakers();

    /**
     * Gets the extra information set by the user or from the SDK, as a Json serialized String.
     *
     * @return The extra information set as Json serialized String.
     */
    String getInformation() throws DriveException;

    /**
     * Gets the Sleep Synopsis from the previously finished session.
     * The Sleep Synopsis includes the data described in SleepSynopsis.java.
     *
     * @return The Sleep Synopsis of the previous finished session.
     * @throws DriveException When Session is recording.
     */
    SleepSynopsis getLastSleepSynopsis() throws DriveException;

    /**
     * Gets the status of recording that is currently running. Status can be "STARTED",
     * "STARTED_DEMO", "AUTO_PAUSED", "INACTIVE" or "STOPPED_*".
     *
     * @return The current status of recording
     */
    SessionState.Status getSessionStatus() throws DriveException;

    /**
     * Gets the smart alarm time in epoch milliseconds.
     *
     * @return The smart alarm time in epoch milliseconds
     */
    long getSmartAlarmTime() throws DriveException;

    /**
     * Gets the smart alarm window in minutes.
     *
     * @return The smart alarm window in minutes
     */
    int getSmartAlarmWindowMinutes() throws DriveException;

    /**
     * Gets the user profile object that has the profile values stored.
     *
     * @return UserProfile The user profile object.
     * @throws DriveException When user profile is not set.
     */
    UserProfile getUserProfile() throws DriveException;

    /**
     * Gets the version of the SDK that is running.
     *
     * @return The SDK version
     */
    String getVersion();

    /**
     * Checks whether auto-pause is enabled.
     *
     * @return TRUE if auto-pause is enabled
     */
    boolean isAutoPauseEnabled()
            throws DriveException;

    /**
     * Reports if charging check is enabled
     *
     * @return TRUE if charging check is enabled
     */
    boolean isChargingCheckEnabled();

    /**
     *
     * Gets whether hardware and interference check is enabled.
     *
     * @return true if hardware and interference check are enabled.
     */
    boolean isHardwareAndInterferenceCheckEnabledForTest()
            throws DriveException;

    /**
     * Checks whether smart alarm is set.
     *
     * @return TRUE if the Smart Alarm is set.
     */
    boolean isSmartAlarmSet()
            throws DriveException;

    /**
     * Deletes the previously set smart alarm.
     */
    void removeSmartAlarm()
            throws DriveException;

    /**
     * Enables/disables automatic pausing.
     *
     * @param enable TRUE for enable.
     */
    void setAutoPauseEnabled(boolean enable)
            throws DriveException;

    /**
     * Sets whether or not the device has 2 speakers currently set up to play stereo.
     *
     * @param isStereo Flag to set device in stereo mode or not
     * @throws DriveException When a recording is running or the device does not support the mode
     */
    void setDeviceHasDualSpeakers(boolean isStereo)
            throws DriveException;

    /**
     * Enables checking for charging status before starting a recording session, enabled by default.
     *
     * @param enable Pass in false as a parameter to disable charging checking.
     */
    void setEnableChargingCheck(boolean enable);

    /**
     *
     * Enables or disables the hardware and interference check for testing purpose.
     *
     * @param enable true for enabled.
     * @throws DriveException When a recording is running.
     */
    void setIsHardwareAndInterferenceCheckEnabledForTest(boolean enable)
            throws DriveException;

    /**
     * Setup the {@link RecordingSessionListener} to listen to DriveImpl callbacks.
     * WARNING: THE LISTENER IS HELD AS A SOFT REFERENCE SO IF YOU HAVE NO OTHER REFERENCE TO THIS
     * LISTENER, IT WILL BE GARBAGE COLLECTED.
     *
     * @param listener The {@link RecordingSessionListener} implementation
     */
    void setRecordingSessionListener(RecordingSessionListener listener);

    /**
     * Sets the Smart Alarm.
     *
     * @param alarmTime The alarm time in epoch milliseconds
     * @param alarmWindowMinutes The window in minutes before alarm.
     * @param toneResourceId e.g. R.raw.my_alarm_tone
     * @return The result of setting the alarm
     */
    SmartAlarmStatus setSmartAlarm(long alarmTime, int alarmWindowMinutes, int toneResourceId)
            throws DriveException;

    /**
     * Sets a listener to the SDK for smart alarm firing events.
     *
     * @param listener The listener to receive firing callbacks.
     */
    void setSmartAlarmListener(SmartAlarmListener listener) throws DriveException;

    /**
     * Sets the user profile.
     *
     * @param userProfile The user profile, or null to clear it
     * @throws DriveException When a recording is running or the profile is not valid.
     */
    void setUserProfile(UserProfile userProfile) throws DriveException;

    /**
     * Starts a demo recording session.
     *
     * @throws DriveException When a recording is already running.
     */
    void startDemoRecording() throws DriveException;

    /**
     * Starts a recording session if the user has set their profile.
     *
     * @throws DriveException Thrown if a recording is running or the profile is not set.
     */
    void startRecording() throws DriveException;

    /**
     * Stops the currently running recording session.
     *
     * @throws DriveException When no recording is running
     */
    void stopRecording() throws DriveException;

    /**
     * Stops a firing smart alarm.
     */
    void stopSmartAlarm()
            throws DriveException;
}
