/*
 * Holds age as a short and gender as Rm25.Gender, both public and mutable.
 */
package com.dorvedor.drive.rm25;

/**
 * The user data handed to Rm25SetConfig.
 */
public class Rm25UserInfo {
    public short age;
    public Rm25.Gender gender;

    public Rm25UserInfo(short age, Rm25.Gender gender) {
        this.age = age;
        this.gender = gender;
    }
}
