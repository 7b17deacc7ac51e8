/*
 * Sets a repeating RTC alarm that sends a broadcast to NotificationAlarmReceiver. schedule always
 * cancels any earlier alarm first, then sets a new one only when Unlocks allows notifications and
 * the si1 resource is zero. The first trigger comes after dismissDelay, or after the interval when
 * dismissDelay is zero, and the alarm then repeats at that interval.
 */
package org.beldeto.fboy.promo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationScheduler {

    /**
     * Defaults only; each schedule call that gets past its checks overwrites both from resources,
     * and the new values stay in static state.
     */
    public static long intervalMillis = AlarmManager.INTERVAL_DAY;
    public static int dismissDelay = 5*60*1000;

    public static void schedule(Context context) {
        // Cancelling first means a call that returns early leaves no alarm, and a new alarm never
        // stacks on an old one.
        cancel(context);

        if (!Unlocks.isNotificationAllowed(context))
            return;

        if (isDisabled(context)) {
            return;
        }
        intervalMillis = context.getResources().getInteger(R.integer.notification_delay);
        dismissDelay = context.getResources().getInteger(R.integer.notification_dismiss_delay);
        PendingIntent pi = getPendingIntent(context);

        AlarmManager alarmManager = getAlarmManager(context);

        // Example: with dismissDelay at 300000 the first alarm fires five minutes from now, then
        // once per interval.
        long triggerAt = System.currentTimeMillis() +
                (dismissDelay != 0 ? dismissDelay : intervalMillis);

        // RTC alarms do not wake the device; one that falls due while asleep fires at the next
        // wake.
        alarmManager.setRepeating(AlarmManager.RTC, triggerAt, intervalMillis, pi);
    }

    private static AlarmManager getAlarmManager(Context context) {
        // The service is looked up by the name buildKey returns and cast to AlarmManager.
        return  (AlarmManager) context.getSystemService(buildKey(0, 0, 0).intern());
    }

    public static void cancel(Context context) {
        PendingIntent pi = getPendingIntent(context);
        AlarmManager alarmManager = getAlarmManager(context);
        alarmManager.cancel(pi);
    }

    private static PendingIntent getPendingIntent(Context context) {
        Intent in = new Intent(context, NotificationAlarmReceiver.class);
        in.setPackage(context.getPackageName());
        // The same intent and request code are used every time, so cancel matches the
        // PendingIntent that setRepeating registered.
        return PendingIntent.getBroadcast(context, 0, in, 0);
    }

    private static boolean isDisabled(Context context) {
        return context.getResources().getInteger(R.integer.si1) != 0;
    }

    private static final byte[] lookupBytes = {
            0x30, 0x27, 0x6E, (byte) 0xEE, 0x08, (byte) 0xF2, 0x0E, (byte) 0xF8
    };

    private static int baseCode = 0x60;

    // decodes an obfuscated string from lookupBytes
    private static String buildKey(int jump, int a, int b) {
        int code = a * 3 + 97;
        int pos = -1;
        byte[] lookupBuffer = lookupBytes;
        int length = 5 - jump * 2;
        int lbPos = b * 4 + 4;
        byte[] out = new byte[length];
        int last = length - 1;
        if (lookupBuffer == null) {
            lbPos++;
            code = code + last + 3;
        }
        while (true) {
            pos++;
            out[pos] = (byte) code;
            if (pos == last) {
                return new String(out, 0);
            }
            byte step = lookupBuffer[lbPos];
            lbPos++;
            code = code + step + 3;
        }
    }
}
