/*
 * Callbacks fired when the user opens a promoted app or closes the banner.
 */
package org.beldeto.fboy.promo;

import com.android.crosspromote.model.App;

public interface AppBannerListener {

    void onAppClicked(App app);

    void onClosed();
}
