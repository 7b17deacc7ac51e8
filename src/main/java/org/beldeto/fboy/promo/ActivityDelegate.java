/*
 * Calls that an activity makes on its delegate as each of its own lifecycle steps runs; attach
 * changes which activity the later calls concern.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * Receives the lifecycle that BaseActivity forwards.
 */
public interface ActivityDelegate {
    void attach(Activity activity);

    void create();

    void pause();

    void resume();

    void newIntent(Intent intent);

    void destroy();

    void backPressed();

    boolean registerCallback(Application.ActivityLifecycleCallbacks callback);
}
