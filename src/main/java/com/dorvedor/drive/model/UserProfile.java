package com.dorvedor.drive.model;

import com.dorvedor.drive.common.ValidationStatus;

/**
 * The type User profile.
 *
 */
public final class UserProfile {
    /**
     * The enum Gender.
     */
    public enum Gender {
        /**
         * Male gender.
         */
        MALE,
        /**
         * Female gender.
         */

        FEMALE,
        /**
         * Other gender.
         */

        OTHER,
        /**
         * Prefer not to say gender.
         */

        PREFER_NOT_TO_SAY,
        /**
         * Gender not set gender.
         */
        GENDER_NOT_SET}

    /**
     * Public fields can be assigned directly, bypassing the range checks in the setters. Until a
     * valid value is set, age, height and weight stay 0 and gender stays GENDER_NOT_SET.
     */
    public int age;
    public Gender gender = Gender.GENDER_NOT_SET;
    public int heightFeet;
    public int heightInch;
    public float weight;

    /**
     * Gets age.
     *
     *
     * @return the age
     */
    public int getAge() {
        return age;
    }

    /**
     * Gets gender.
     *
     *
     * @return the gender
     */
    public Gender getGender() {
        return gender;
    }

    /**
     * Gets height feet.
     *
     *
     * @return the height feet
     */
    public int getHeightFeet() {
        return heightFeet;
    }

    /**
     * Gets height inch.
     *
     *
     * @return the height inch
     */
    public int getHeightInch() {
        return heightInch;
    }

    /**
     * Gets weight.
     *
     *
     * @return the weight
     */
    public float getWeight() {
        return weight;
    }


    /**
     * Function: setAge
     * Preconditions: age between 12 years and 100 years inclusively
     * Postconditions: age set on this profile
     * Parameters: age - the age in years
     * Returns: ValidationStatus: USER_AGE_OUTSIDE_BOUNDS
     * (if precondition failed) or USER_OK (if preconditions met)
     *
     * @param age the age
     * @return the validation status
     */
    public ValidationStatus setAge(int age){
        // A rejected age leaves the previously stored age unchanged.
        if (age < 12 || age > 100)
            return ValidationStatus.USER_AGE_OUTSIDE_BOUNDS;
        else
            this.age = age;
        return ValidationStatus.USER_OK;
    }

    /**
     * Function: setGender
     * Preconditions: Gender != Gender.GENDER_NOT_SET
     * Postconditions: Gender type set on this profile
     * Parameters: Gender type
     * Returns: ValidationStatus: USER_GENDER_NOT_SET
     * (if precondition failed) or USER_OK (if preconditions met)
     *
     * @param gender the gender
     * @return the validation status
     */
    public ValidationStatus setGender(Gender gender){
        // GENDER_NOT_SET exists only as the initial value. Once another gender is stored, this
        // setter cannot put it back.
        if (gender == Gender.GENDER_NOT_SET)
            return ValidationStatus.USER_GENDER_NOT_SET;
        else
            this.gender = gender;
        return ValidationStatus.USER_OK;
    }

    /**
     * Function: setHeight
     * Preconditions: non-negative feet and inches, total height
     * between 4.0 and 8.0 feet inclusively.
     * Postconditions: height set on this profile's heightFeet/Inch
     * Parameters: heightFeet, heightInch
     * Returns: ValidationStatus: USER_HEIGHT_OUTSIDE_BOUNDS
     * (if precondition failed) or USER_OK (if preconditions met)
     *
     * @param heightFeet the height feet
     * @param heightInch the height inch
     * @return the validation status
     */
    public ValidationStatus setHeight(int heightFeet, int heightInch) {
        // The 12.0F divisor keeps the inch part fractional; integer division would turn 6 inches
        // into 0. Example: 5 ft 6 in gives 5 + 0.5 = 5.5.
        float heightFeetPlusInches = heightFeet + heightInch / 12.0F;
        // Inches are not capped below 12, so 0 ft 60 in (5.0) passes. 8 ft 0 in passes, while 8 ft
        // 1 in (about 8.08) fails. On failure neither field changes.
        if (heightFeet < 0 || heightInch < 0 || (heightFeetPlusInches > 8.0) ||
                (heightFeetPlusInches < 4.0))
            return ValidationStatus.USER_HEIGHT_OUTSIDE_BOUNDS;
        else {
            this.heightFeet = heightFeet;
            this.heightInch = heightInch;
            return  ValidationStatus.USER_OK;
        }
    }
    /**
     * Function: setWeight
     * Preconditions: user weight between 60 and 1000
     * inclusively.
     * Postconditions: weight set on this profile
     * Parameters: weight
     * Returns: ValidationStatus:
     * USER_WEIGHT_OUTSIDE_BOUNDS (if precondition failed) or USER_OK
     * (if preconditions met)
     *
     * @param weight the weight
     * @return the validation status
     */
    public ValidationStatus setWeight(float weight){
        // Both bounds are accepted. A rejected weight leaves the previous value unchanged.
        if (weight < 60 || weight > 1000)
            return ValidationStatus.USER_WEIGHT_OUTSIDE_BOUNDS;
        else
            this.weight = weight;
        return ValidationStatus.USER_OK;
    }
    /**
     * Returns the gender as a plain English string (not localized),
     * for engineering checks and debugging.
     *
     * @return the string
     */
    public String ENGINEERING_humanReadableGenderAsEnglishLanguageString(){
        String genderString = "";
        switch (this.gender){
            case FEMALE:
                genderString = "female";
                break;
            case MALE:
                genderString = "male";
                break;
            case OTHER:
                genderString = "Other";
                break;
            case PREFER_NOT_TO_SAY:
                genderString = "prefer not to say";
                break;
            case GENDER_NOT_SET:
                genderString = "gender not set";
        }
        return genderString;

    }
}
