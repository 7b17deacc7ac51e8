/*
 * Completion callback with one method for success and one for failure; no result is passed.
 */
package org.beldeto.fboy.promo;

public interface Callback {
    void onSuccess();
    void onFailure();
}
