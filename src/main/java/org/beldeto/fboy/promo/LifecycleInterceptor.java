package org.beldeto.fboy.promo;

import android.app.Activity;
import android.os.Bundle;

/**
 * Sees a lifecycle event before the dispatcher's callbacks. Returning true consumes the event.
 */
public interface LifecycleInterceptor {
    boolean onCreated(Activity activity, Bundle savedInstanceState);

    boolean onStarted(Activity activity);

    boolean onResumed(Activity activity);

    boolean onPaused(Activity activity);

    boolean onStopped(Activity activity);

    boolean onSaveInstanceState(Activity activity, Bundle outState);

    boolean onDestroyed(Activity activity);
}
