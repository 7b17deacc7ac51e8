/*
 * Builds a notification from this app's icon and strings and posts it under one fixed id, so a new
 * firing replaces any that is still showing. A click and a dismissal each send a broadcast that
 * stays inside this package and differs only by action.
 */
package org.beldeto.fboy.promo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Posts the daily notification when its alarm fires. Its click and its dismissal come back to this
 * app's NotificationReceiver.
 */
public class NotificationAlarmReceiver extends BroadcastReceiver {
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notification_title))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(getBroadcast(context, "notification_clicked"))
                .setDeleteIntent(getBroadcast(context, "notification_cancelled"))
                .setAutoCancel(true)
                .build();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(NOTIFICATION_ID, notification);
    }

    private static PendingIntent getBroadcast(Context context, String action) {
        // setPackage limits the implicit broadcast to this app's receivers.
        Intent in = new Intent(action);
        in.setPackage(context.getPackageName());
        // Both use request code 0 and flags 0; their differing actions keep the two PendingIntents
        // distinct.
        return PendingIntent.getBroadcast(context, 0, in, 0);
    }
}
