package org.beldeto.fboy.promo;

import com.android.crosspromote.model.App;

/**
 * Told whether a promo app's data loaded. Called on the loading thread.
 */
public interface AppLoadListener {
    void onAppLoaded(App app);

    void onAppLoadFailed(App app);
}
