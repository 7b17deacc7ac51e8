/*
 * Keeps a running unlock total in the default preferences, and asks the notification service
 * whether this app's notifications are switched on.
 */
package org.beldeto.fboy.promo;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The unlocks the user has been granted, and whether the app may post notifications.
 */
public class Unlocks {
    private static final String COUNT = "unlocks";

    public static void add(Context context, int amount) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Counts from 0 when unset: adding 3 twice stores 6, and a negative amount lowers the
        // total.
        prefs.edit().putInt(COUNT, prefs.getInt(COUNT, 0) + amount).apply();
    }

    public static boolean isNotificationAllowed(Context context) {
        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }
}
