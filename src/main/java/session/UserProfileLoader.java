/*
 * Builds a UserProfile from five stored preferences and returns null unless age, feet, weight and
 * gender are all set; SessionStarter treats that null as a configuration failure.
 */
package session;

import com.dorvedor.drive.model.UserProfile;
import settings.DriveSharedPrefs;

public class UserProfileLoader {
    public final DriveSharedPrefs settings;

    public UserProfileLoader(DriveSharedPrefs settings) {
        this.settings = settings;
    }

    public UserProfile loadProfile() {
        UserProfile up = null;
        int age = settings.prefs.getInt("user.profile.age", 0);
        int height_foot = settings.prefs.getInt("user.profile.height.ft", 0);
        int height_inches = settings.prefs.getInt("user.profile.height.in", 0);
        float weight = settings.prefs.getFloat("user.profile.weight", 0);
        // Gender is stored as an enum ordinal, so a stored int outside the range of values()
        // throws ArrayIndexOutOfBoundsException.
        UserProfile.Gender gender = UserProfile.Gender.values()[settings.prefs.getInt("user.profile.gender", 0)];

        // Inches are not checked, so 5 ft 0 in is accepted while 0 ft 11 in is rejected.
        if (age != 0 && height_foot != 0 && weight != 0 && gender != UserProfile.Gender.GENDER_NOT_SET) {
            up = new UserProfile();
            up.setAge(age);
            up.setGender(gender);
            up.setHeight(height_foot, height_inches);
            up.setWeight(weight);
        }

        return up;
    }
}
