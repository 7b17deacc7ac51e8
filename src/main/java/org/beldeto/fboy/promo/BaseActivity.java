/*
 * A base activity that forwards its lifecycle to an ActivityDelegate and shows a rating prompt.
 * onCreate builds the delegate, lets the subclass set it up through initLifecycle, then calls
 * create; pause, resume, new intents, destroy and back presses are passed on. An el.vh event opens
 * a RatingDialog unless a rating was already recorded, and a GOOD outcome sends the user to the
 * store.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class BaseActivity extends Activity implements AppEventListener, RatingDialog.RatingListener {

    public ActivityDelegate lifecycle;

    @Override
    public void onRated(Cancellable dialog, RatingDialog.RatingOutcome outcome) {
        // User has rated the app, don't ask again
        RatingState.markRated(this);
        // The rating is marked for both outcomes; cancelling the dialog calls back into
        // onDismissed below.
        dialog.cancel();

        if (outcome.equals(RatingDialog.RatingOutcome.GOOD)) {
            // Ask for a rating in the store
            StoreLauncher.openStore(this);
        }
    }

    @Override
    public void onDismissed() {
        // nothing
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The delegate must exist and be attached before the subclass configures it, and create
        // runs only after that setup.
        lifecycle = new ActivityDelegateImpl(this, savedInstanceState);
        lifecycle.attach(this);
        initLifecycle(savedInstanceState, lifecycle);
        lifecycle.create();
    }

    public abstract void initLifecycle(Bundle savedInstanceState, ActivityDelegate lifecycle);

    @Override
    protected void onPause() {
        super.onPause();
        lifecycle.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycle.resume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        lifecycle.newIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before the platform's own destroy runs.
        lifecycle.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the delegate alone decides what back does.
        lifecycle.backPressed();
    }

     @Override
     public void onEvent(el event) {
         if (event == el.vh) {
                if (!RatingState.isRated(this)) {
                    new RatingDialog(this, this).show();
                }
         }

    }
}
