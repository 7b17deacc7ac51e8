/*
 * Acts on an ad unit and may throw any exception to its caller.
 */
package org.beldeto.fboy.promo;

public interface Consumer {
    void accept(AdUnit unit) throws Exception;
}
