package org.beldeto.fboy.promo;

/**
 * Something that can be closed before it ends by itself, such as a dialog.
 */
public interface Cancellable {
    void cancel();
}
