/*
 * Checks that AdUserSettings.apply passes the stored profile into an ad SDK settings object. A
 * subclass records each setter call, as a string for a value and as the enum itself for a choice,
 * so one list shows which setters ran and in what order. With empty preferences only the three
 * enum defaults arrive; with all seven keys stored, all seven arrive.
 */
package org.beldeto.fboy.promo;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.appodeal.ads.UserSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUserSettingsTest {

    /** Records each setting that reaches the ad SDK. */
    private static class RecordingSettings extends UserSettings {
        final List<Object> calls = new ArrayList<>();

        public void setInterests(String interests) { calls.add("interests " + interests); }
        public void setAge(int age) { calls.add("age " + age); }
        public void setBirthday(String birthday) { calls.add("birthday " + birthday); }
        public void setEmail(String email) { calls.add("email " + email); }
        public void setGender(Gender gender) { calls.add(gender); }
        public void setAlcohol(Alcohol alcohol) { calls.add(alcohol); }
        public void setSmoking(Smoking smoking) { calls.add(smoking); }
    }

    @Test
    public void storedProfileReachesSettingsAndUnsetOrOtherValuesDoNot() {
        Context context = RuntimeEnvironment.getApplication();
        RecordingSettings unset = new RecordingSettings();
        AdUserSettings.apply(context, unset);
        // Empty strings and age 0 produce no call, while OTHER and NEUTRAL still do.
        assertEquals(Arrays.<Object>asList(UserSettings.Gender.OTHER, UserSettings.Alcohol.NEUTRAL,
                UserSettings.Smoking.NEUTRAL), unset.calls);

        // commit writes at once, so the second apply reads these values.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("interests", "photos").putInt("age", 30).putString("birthday", "1996-05-04")
                .putString("email", "ann@example.org").putString("gender", "FEMALE")
                .putString("alcohol", "NEGATIVE").putString("smoking", "POSITIVE").commit();
        RecordingSettings stored = new RecordingSettings();
        AdUserSettings.apply(context, stored);
        // The four value setters come first, then gender, alcohol and smoking, each mapped by name
        // from its stored string.
        assertEquals(Arrays.<Object>asList("interests photos", "age 30", "birthday 1996-05-04",
                "email ann@example.org", UserSettings.Gender.FEMALE, UserSettings.Alcohol.NEGATIVE,
                UserSettings.Smoking.POSITIVE), stored.calls);
    }
}
