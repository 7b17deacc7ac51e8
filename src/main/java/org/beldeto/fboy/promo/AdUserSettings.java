/*
 * Copies a stored user profile into the ad SDK's UserSettings. Interests, birthday and email are
 * passed on only when they differ from the empty string, and age only when it is non-zero, so
 * unset values leave the SDK's value untouched. Gender, alcohol and smoking are always set, each
 * converted by a one-off Mapper from the profile's enum to the SDK's enum.
 */
package org.beldeto.fboy.promo;

import android.content.Context;

import com.appodeal.ads.UserSettings;

public class AdUserSettings {

    public static void apply(Context context, final UserSettings settings) {
        // A fresh profile is built on each call, so the values read are the ones stored at that
        // moment.
        UserProfile profile = new UserProfile(context);

        // The literal comes first so the comparison itself never throws when a getter returns
        // null.
        if (!"".equals(profile.getInterests())) {
            settings.setInterests(profile.getInterests());
        }

        if (profile.getAge() != 0) {
            settings.setAge(profile.getAge());
        }

        if (!"".equals(profile.getBirthday())) {
            settings.setBirthday(profile.getBirthday());
        }

        if (!"".equals(profile.getEmail())) {
            settings.setEmail(profile.getEmail());
        }

        settings.setGender(new UserProfile.Mapper<UserProfile.Gender, UserSettings.Gender>() {
            @Override
            public UserSettings.Gender map(UserProfile.Gender gender) {
                // FEMALE and MALE map straight across; every other profile value becomes OTHER.
                switch (gender) {
                    case FEMALE:
                        return UserSettings.Gender.FEMALE;
                    case MALE:
                        return UserSettings.Gender.MALE;
                    default:
                        return UserSettings.Gender.OTHER;
                }
            }
        }.map(profile.getGender()));

        settings.setAlcohol(new UserProfile.Mapper<UserProfile.Alcohol, UserSettings.Alcohol>() {
            @Override
            public UserSettings.Alcohol map(UserProfile.Alcohol alcohol) {
                // POSITIVE and NEGATIVE map straight across; any other value becomes NEUTRAL.
                switch (alcohol) {
                    case POSITIVE:
                        return UserSettings.Alcohol.POSITIVE;
                    case NEGATIVE:
                        return UserSettings.Alcohol.NEGATIVE;
                    default:
                        return UserSettings.Alcohol.NEUTRAL;
                }
            }
        }.map(profile.getAlcohol()));

        settings.setSmoking(new UserProfile.Mapper<UserProfile.Smoking, UserSettings.Smoking>() {
            @Override
            public UserSettings.Smoking map(UserProfile.Smoking smoking) {
                // Same rule as alcohol: anything other than POSITIVE or NEGATIVE becomes NEUTRAL.
                switch (smoking) {
                    case POSITIVE:
                        return UserSettings.Smoking.POSITIVE;
                    case NEGATIVE:
                        return UserSettings.Smoking.NEGATIVE;
                    default:
                        return UserSettings.Smoking.NEUTRAL;
                }
            }
        }.map(profile.getSmoking()));
    }
}
