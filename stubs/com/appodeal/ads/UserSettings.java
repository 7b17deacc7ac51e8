/*
 * Stand-in for the ad SDK's user settings: the SDK is not served and ad services are not rebuilt.
 * It keeps what the setters are given and sends it nowhere.
 */
package com.appodeal.ads;

public class UserSettings {
    private String interests;
    private int age;
    private String birthday;
    private String email;
    private Gender gender;
    private Alcohol alcohol;
    private Smoking smoking;

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setAlcohol(Alcohol alcohol) {
        this.alcohol = alcohol;
    }

    public void setSmoking(Smoking smoking) {
        this.smoking = smoking;
    }

    public enum Gender {
        FEMALE,
        MALE,
        OTHER
    }

    public enum Alcohol {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    public enum Smoking {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }
}
