/*
 * Tests the daily reminder. MainActivity's setup schedules a repeating alarm, and the alarm
 * broadcast posts a notification. That notification's click and delete intents drive receivers
 * that reschedule the alarm; only a click also adds unlocks and opens MainActivity. State is read
 * through shadows of the alarm and notification managers and the unlocks count in the default
 * shared preferences. Pending intents are sent and then the main looper is idled so that their
 * broadcasts are delivered.
 */
package org.beldeto.fboy.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * Robolectric gives each test a fresh application, so these shadows start with no alarms or
     * notifications.
     */
    private Application app = RuntimeEnvironment.getApplication();
    private ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    private int unlocks() {
        // A missing key reads as 0, the count before any click.
        return PreferenceManager.getDefaultSharedPreferences(app).getInt("unlocks", 0);
    }

    @Test
    public void dailyAlarmPostsNotificationWhoseClickUnlocksReschedulesAndOpensApp() throws Exception {
        long now = System.currentTimeMillis();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC, alarm.getType());
        // The trigger must fall 300000 ms (five minutes) after scheduling, bounded by clock
        // readings taken before and after setup.
        assertTrue(alarm.getTriggerAtMs() >= now + 300000);
        assertTrue(alarm.getTriggerAtMs() <= System.currentTimeMillis() + 300000);
        // 86400000 ms is one day between repeats.
        assertEquals(86400000, alarm.getIntervalMs());

        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = notifications.getAllNotifications().get(0);
        // Cancelling first means the single alarm checked later comes from the click handler
        // rescheduling, not from the alarm set during setup.
        NotificationScheduler.cancel(app);
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();

        // One click raises unlocks from 0 to 3.
        assertEquals(3, unlocks());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dismissalOnlyReschedulesAndOtherPackagesAndDisabledNotificationsChangeNothing() throws Exception {
        // Calling the alarm receiver directly posts a notification without any alarm having fired.
        new NotificationAlarmReceiver().onReceive(app, new Intent());
        // Dismissing must reschedule exactly one alarm while adding no unlocks and starting
        // nothing.
        notifications.getAllNotifications().get(0).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(0, unlocks());
        assertNull(shadowOf(app).getNextStartedActivity());

        NotificationScheduler.cancel(app);
        // A click intent addressed to another package must be ignored: no alarm is rescheduled and
        // no unlocks are added.
        new MainNotificationReceiver().onReceive(app, new Intent("notification_clicked").setPackage("org.example.other"));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, unlocks());

        // The first schedule call sets an alarm; once notifications are disabled, the second call
        // must leave none.
        NotificationScheduler.schedule(app);
        notifications.setNotificationsEnabled(false);
        NotificationScheduler.schedule(app);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
