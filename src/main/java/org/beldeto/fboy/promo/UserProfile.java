/*
 * Reads each profile field from the default preferences on every call, falling back to an empty
 * string, 0, OTHER or NEUTRAL when a key is unset. Enum fields are stored as constant names, which
 * must match exactly.
 */
package org.beldeto.fboy.promo;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's stored profile, read from the default SharedPreferences.
 */
public class UserProfile {
    /**
     * Fetched once, yet reads still see later writes, since each getter queries this instance.
     */
    private SharedPreferences prefs;

    public UserProfile(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getInterests() {
        return prefs.getString("interests", "");
    }

    public String getBirthday() {
        return prefs.getString("birthday", "");
    }

    public String getEmail() {
        return prefs.getString("email", "");
    }

    public int getAge() {
        return prefs.getInt("age", 0);
    }

    public Gender getGender() {
        // valueOf throws IllegalArgumentException for a stored name that is not a constant, such
        // as female in lower case.
        return Gender.valueOf(prefs.getString("gender", Gender.OTHER.name()));
    }

    public Alcohol getAlcohol() {
        return Alcohol.valueOf(prefs.getString("alcohol", Alcohol.NEUTRAL.name()));
    }

    public Smoking getSmoking() {
        return Smoking.valueOf(prefs.getString("smoking", Smoking.NEUTRAL.name()));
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

    public interface Mapper<F, T> {
        T map(F from);
    }
}
