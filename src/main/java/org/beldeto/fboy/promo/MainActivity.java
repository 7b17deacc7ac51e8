/*
 * Lays the banner's view along the bottom of a full-screen frame. It then registers a callback on
 * the delegate that pauses and resumes the banner along with the activity, and every other step is
 * ignored.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The launcher: the cross-promotion banner at the bottom of the screen.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void initLifecycle(Bundle savedInstanceState, ActivityDelegate lifecycle) {
        // Final so that the anonymous callback below can reach it.
        final AppBannerView banner = new AppBannerView(this);
        FrameLayout root = new FrameLayout(this);
        // Full width, its own height and bottom gravity place the banner at the foot of the
        // screen.
        root.addView(banner.createView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        lifecycle.registerCallback(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Runs when the delegate dispatches a resume, as ActivityDelegateImpl.resume does;
                // pause below works the same way.
                banner.resume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                banner.pause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
