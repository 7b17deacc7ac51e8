/*
 * Checks MainActivity under Robolectric in three ways. The manifest's launcher intent must open it
 * with its title view. Its lifecycle delegate must relay callbacks, new intents and back presses
 * to callbacks that a subclass registers. The rating dialog shown on the el.vh event must open the
 * store only for good ratings and be offered only once. The rating cases share the default shared
 * preferences, so each one clears them first to start unrated. Dialogs and started activities are
 * read back through Robolectric's shadows after the main looper is idled.
 */
package org.beldeto.fboy.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** MainActivity with one more callback registered in initLifecycle, as a subclass would. */
    public static class RecordingActivity extends MainActivity implements Application.ActivityLifecycleCallbacks {
        /**
         * Holds callback names in the order the delegate delivered them; the lifecycle test
         * compares the whole list, so an extra or missing callback fails it.
         */
        final List<String> events = new ArrayList<>();
        /**
         * Holds what registerCallback returned for a second ActivityLifecycleDispatcher; the
         * lifecycle test requires it to be true.
         */
        boolean dispatcherRefused;

        @Override
        public void initLifecycle(Bundle savedInstanceState, ActivityDelegate lifecycle) {
            // The superclass's registrations run first, so the dispatcher and this recorder are
            // added after whatever MainActivity registers itself.
            super.initLifecycle(savedInstanceState, lifecycle);
            dispatcherRefused = lifecycle.registerCallback(new ActivityLifecycleDispatcher(getApplication()));
            lifecycle.registerCallback(this);
        }

        public void onActivityCreated(Activity activity, Bundle state) { events.add("created"); }
        public void onActivityStarted(Activity activity) { events.add("started"); }
        public void onActivityResumed(Activity activity) { events.add("resumed"); }
        public void onActivityPaused(Activity activity) { events.add("paused"); }
        public void onActivityStopped(Activity activity) { events.add("stopped"); }
        public void onActivitySaveInstanceState(Activity activity, Bundle state) { events.add("saved"); }
        public void onActivityDestroyed(Activity activity) { events.add("destroyed"); }
    }

    @Test
    public void launcherStartsMainActivityWithBanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup() drives create, start, resume and visible, so the activity must be resumed and
        // its layout attached to the decor view.
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue(activity.isResumed());
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.tv_title));
    }

    @Test
    public void delegateRelaysLifecycleNewIntentAndBack() {
        ActivityController<RecordingActivity> controller = Robolectric.buildActivity(RecordingActivity.class).setup();
        RecordingActivity activity = controller.get();
        assertTrue(activity.dispatcherRefused);

        Intent intent = new Intent("again");
        // newIntent must hand over the very same Intent instance, since getIntent is checked with
        // assertSame.
        controller.newIntent(intent);
        assertSame(intent, activity.getIntent());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The recorder implements all seven callbacks but only four are expected, so the delegate
        // must relay created, resumed, paused and destroyed and none of started, stopped or
        // save-state.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("created", "resumed", "paused", "destroyed"), activity.events);
    }

    @Test
    public void ratingOpensStoreForGoodRatingsOnlyAndIsOfferedOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With 3 stars nothing is started, 4 stars opens the market page for this package, and 0
        // stars still starts some activity, which is only checked to be non-null.
        assertNull(rate(activity, 3));
        assertEquals("market://details?id=org.beldeto.fboy.promo", rate(activity, 4).getDataString());
        assertNotNull(rate(activity, 0));

        // Preferences are left as rate(0) stored them, so the app counts as rated and el.vh must
        // not show a new dialog: the latest dialog stays the same instance.
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        activity.onEvent(el.vh);
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());

        // After clearing, declining with the negative button must close the dialog without marking
        // the app rated.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        activity.onEvent(el.vh);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(RatingState.isRated(activity));
    }

    /** Rates through the dialog, as not yet rated, and returns the store page it opened, if any. */
    private static Intent rate(MainActivity activity, int stars) {
        // Clearing the preferences makes RatingState see the app as unrated, so el.vh shows a
        // fresh dialog.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().clear().commit();
        activity.onEvent(el.vh);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Click handling may post work to the main looper; idling runs it before the dialog,
        // preferences and started activity are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(RatingState.isRated(activity));
        // The chosen star count is stored under ratst; the default of -1 makes a missing key fail.
        assertEquals(stars, PreferenceManager.getDefaultSharedPreferences(activity).getInt("ratst", -1));
        // Consumes and returns the next started activity's intent, or null when nothing was
        // started.
        return shadowOf(activity).getNextStartedActivity();
    }
}
