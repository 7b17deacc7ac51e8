package org.beldeto.fboy.promo;

import android.app.Activity;

/**
 * Opens MainActivity when the notification is clicked.
 */
public class MainNotificationReceiver extends NotificationReceiver {

    @Override
    public Class<? extends Activity> getActivityClass() {
        return MainActivity.class;
    }
}
