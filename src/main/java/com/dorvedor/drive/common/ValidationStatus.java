/*
 * USER_OK means the profile passed; each other constant names a field found out of bounds or not
 * set.
 */
package com.dorvedor.drive.common;

/**
 * Result of the UserProfile setters and of the profile check in Drive.setUserProfile.
 */
public enum ValidationStatus {
    USER_OK,
    USER_AGE_OUTSIDE_BOUNDS,
    USER_WEIGHT_OUTSIDE_BOUNDS,
    USER_HEIGHT_OUTSIDE_BOUNDS,
    USER_GENDER_NOT_SET
}
