/*
 * Turns forwarded steps into dispatches on the inherited dispatcher, always with false as the last
 * argument, and create schedules the notification before it dispatches. newIntent and backPressed
 * act on the activity itself and dispatch nothing.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Relays the forwarded lifecycle to the registered callbacks, and starts the daily notification.
 */
public class ActivityDelegateImpl extends ActivityLifecycleDispatcher implements ActivityDelegate {
    private Activity activity;
    private Bundle savedInstanceState;

    public ActivityDelegateImpl(Activity activity, Bundle savedInstanceState) {
        // Needs a non-null activity, since the dispatcher is built on its application.
        super(activity.getApplication());
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
    }

    @Override
    public void attach(Activity activity) {
        // Later dispatches, setIntent and finish use this activity; the saved state stays the one
        // the constructor was given.
        this.activity = activity;
    }

    /**
     * For an activity that forwards nothing else: the same start as create.
     */
    public void init() {
        // Calling both init and create runs the scheduling and the created dispatch twice.
        create();
    }

    @Override
    public void create() {
        NotificationScheduler.schedule(activity);
        dispatchCreated(activity, savedInstanceState, false);
    }

    @Override
    public void pause() {
        dispatchPaused(activity, false);
    }

    @Override
    public void resume() {
        dispatchResumed(activity, false);
    }

    @Override
    public void newIntent(Intent intent) {
        activity.setIntent(intent);
    }

    @Override
    public void destroy() {
        dispatchDestroyed(activity, false);
    }

    @Override
    public void backPressed() {
        activity.finish();
    }
}
