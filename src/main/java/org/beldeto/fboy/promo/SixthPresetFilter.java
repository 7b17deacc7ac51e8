/*
 * Red is multiplied by 1.2 and blue by 0.8, so grey 100 becomes 120, 100, 80.
 */
package org.beldeto.fboy.promo;

/**
 * Warmer.
 */
public class SixthPresetFilter extends ImageFilter {

    public SixthPresetFilter() {
        setScale(1.2f, 1, 0.8f, 1);
    }
}
