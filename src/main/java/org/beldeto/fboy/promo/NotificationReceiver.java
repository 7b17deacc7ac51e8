/*
 * Handles notification broadcasts aimed at this app. A cancelled notification only reschedules the
 * next one; a clicked one also reschedules, grants the unlock amount set in resources and opens
 * the activity that the subclass names through getActivityClass.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent in) {
        String pkg = in.getPackage();
        // Intents without an explicit package equal to this app's are ignored, so untargeted
        // broadcasts do nothing.
        if (pkg==null || !pkg.equals(context.getPackageName())) {
            return;
        }
        String action = in.getAction();
        if ("notification_cancelled".equals(action)) {
            NotificationScheduler.schedule(context);
        } else if ("notification_clicked".equals(action)) {
            NotificationScheduler.schedule(context);
            Unlocks.add(context, context.getResources().getInteger(R.integer.notification_unlock_amount));
            // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
            // brings back an existing instance and drops the activities above it.
            context.startActivity(
                    new Intent(context, getActivityClass())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
            );
        }

    }

    public abstract Class<? extends Activity> getActivityClass();
}
