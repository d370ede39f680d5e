/*
 * Wraps SharedPreferences with fixed keys for the user profile, speaker, auto-pause and alarm
 * settings. Writes go through apply(), which updates memory at once and persists in the
 * background.
 */
package settings;

import android.content.SharedPreferences;

import audio.AudioRouteState;

import com.dorvedor.drive.model.UserProfile;

public class DriveSharedPrefs {

    public SharedPreferences prefs;

    public DriveSharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void saveUserProfile(UserProfile userProfile) {
        SharedPreferences.Editor edit = this.prefs.edit();
        // A null profile clears all five profile keys instead of writing, so later reads fall back
        // to their defaults.
        if (userProfile == null) {
            SharedPreferences.Editor edit2 = this.prefs.edit();
            edit2.remove("user.profile.age");
            edit2.remove("user.profile.gender");
            edit2.remove("user.profile.height.ft");
            edit2.remove("user.profile.height.in");
            edit2.remove("user.profile.weight");
            edit2.apply();
            return;
        }
        edit.putInt("user.profile.age", userProfile.getAge());
        edit.putInt("user.profile.height.ft", userProfile.getHeightFeet());
        edit.putInt("user.profile.height.in", userProfile.getHeightInch());
        edit.putFloat("user.profile.weight", userProfile.getWeight());
        // Gender is stored by enum ordinal, so reordering that enum changes how saved values are
        // read back.
        edit.putInt("user.profile.gender", userProfile.getGender().ordinal());
        edit.apply();
    }

    public boolean isStereoSpeakers() {
        // When never set, defaults to stereo unless AudioRouteState reports mono output.
        return this.prefs.getBoolean("com.dorvedor.drive.stereoSpeakers", !AudioRouteState.isMonoOutput());
    }

    public boolean isAutoPauseEnabled() {
        // Auto-pause is on unless explicitly turned off.
        return this.prefs.getBoolean("com.dorvedor.drive.isAutoPauseEnabled", true);
    }

    public boolean isAlarmSet() {
        return this.prefs.getBoolean("alarm.set", false);
    }

    public void setSmartAlarmFiringFromSdk(boolean b) {
        new StringBuilder("DriveSharedPrefs.setIsSmartAlarmFiringFromSdk() - ").append(b);
        this.prefs.edit().putBoolean("com.dorvedor.drive.isSmartAlarmFiringFromSdk", b).apply();
    }

    public void setAlarmSet(boolean b) {
        this.prefs.edit().putBoolean("alarm.set", b).apply();
    }

    public long getAlarmTime() {
        // Returns 0 when no alarm time has been stored.
        return this.prefs.getLong("alarm.time", 0);
    }

    public void setAlarmTime(long l) {
        this.prefs.edit().putLong("alarm.time", l).apply();
    }

    public void setAlarmWindow(int n) {
        this.prefs.edit().putInt("alarm.window", n).apply();
    }
}
