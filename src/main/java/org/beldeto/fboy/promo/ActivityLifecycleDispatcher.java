/*
 * Receives activity lifecycle events from the platform and relays each one to a list of registered
 * callbacks, after first giving a list of interceptors the chance to consume it. Every platform
 * method calls a matching dispatch method with forced set to false. Dispatch asks the interceptors
 * in list order and stops at the first one that returns true, so neither the later interceptors
 * nor any callback see that event. A dispatch call with forced set to true skips the interceptors
 * and goes straight to the callbacks, which lets a held-back event be delivered later. Callbacks
 * are added through registerCallback in the order they are registered.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    private Application application;
    /**
     * Consulted in list order, and one returning true swallows the event for everything after it.
     */
    private List<LifecycleInterceptor> interceptors = new ArrayList<>(2);
    private List<Object> interceptorList = new ArrayList<>(2);
    /**
     * Public and mutable, and walked in insertion order; a callback added twice is invoked twice
     * per event.
     */
    public List<Application.ActivityLifecycleCallbacks> callbacks = new ArrayList<>(5);

    public ActivityLifecycleDispatcher(Application application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        dispatchCreated(activity, savedInstanceState, false);
    }

    /**
     * The same shape is repeated for all seven events below, so a change to the interception rule
     * has to be made in every dispatch method.
     */
    public void dispatchCreated(Activity activity, Bundle savedInstanceState, boolean forced) {
        if (!forced) {
            for (LifecycleInterceptor interceptor : interceptors) {
                if (interceptor.onCreated(activity, savedInstanceState)) {
                    return;
                }
            }
        }
        // Each callback gets the very activity and Bundle objects passed in, in registration
        // order.
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        dispatchStarted(activity, false);
    }

    public void dispatchStarted(Activity activity, boolean forced) {
        if (!forced) {
            for (LifecycleInterceptor interceptor : interceptors) {
                if (interceptor.onStarted(activity)) {
                    return;
                }
            }
        }
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityStarted(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        dispatchResumed(activity, false);
    }

    public void dispatchResumed(Activity activity, boolean forced) {
        if (!forced) {
            for (LifecycleInterceptor interceptor : interceptors) {
                if (interceptor.onResumed(activity)) {
                    return;
                }
            }
        }
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        dispatchPaused(activity, false);
    }

    public void dispatchPaused(Activity activity, boolean forced) {
        if (!forced) {
            for (LifecycleInterceptor interceptor : interceptors) {
                if (interceptor.onPaused(activity)) {
                    return;
                }
            }
        }
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        dispatchStopped(activity, false);
    }

    public void dispatchStopped(Activity activity, boolean forced) {
        if (!forced) {
            for (LifecycleInterceptor interceptor : interceptors) {
                if (interceptor.onStopped(activity)) {
                    return;
                }
            }
        }
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityStopped(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        dispatchSaveInstanceState(activity, outState, false);
    }

    public void dispatchSaveInstanceState(Activity activity, Bundle outState, boolean forced) {
        if (!forced) {
            for (LifecycleInterceptor interceptor : interceptors) {
                if (interceptor.onSaveInstanceState(activity, outState)) {
                    return;
                }
            }
        }

        // Callbacks write into the same outState Bundle the platform handed over, so a later
        // callback sees what earlier ones stored.
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivitySaveInstanceState(activity, outState);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        dispatchDestroyed(activity, false);
    }

    public void dispatchDestroyed(Activity activity, boolean forced) {
        if (!forced) {
            for (LifecycleInterceptor interceptor : interceptors) {
                if (interceptor.onDestroyed(activity)) {
                    return;
                }
            }
        }
        for (Application.ActivityLifecycleCallbacks callback : callbacks) {
            callback.onActivityDestroyed(activity);
        }
    }

    /**
     * Returns true and adds nothing when given any dispatcher, this one included, so a dispatcher
     * never ends up relaying to another dispatcher; false means the callback was appended.
     */
    public boolean registerCallback(Application.ActivityLifecycleCallbacks callback) {
        if (callback instanceof ActivityLifecycleDispatcher) {
            return true;
        } else {
            callbacks.add(callback);
            return false;
        }
    }
}
