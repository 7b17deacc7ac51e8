package org.beldeto.fboy.promo;

/**
 * Told of app events, such as the one that offers the rating dialog.
 */
public interface AppEventListener {
    void onEvent(el event);
}
