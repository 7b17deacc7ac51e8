package org.beldeto.fboy.promo;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Whether the user has rated the app, kept in the default SharedPreferences.
 */
public class RatingState {
    private static final String RATED = "rated";

    public static boolean isRated(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(RATED, false);
    }

    public static void markRated(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(RATED, true).apply();
    }
}
