/*
 * Red is multiplied by 0.8 and blue by 1.2, so grey 100 becomes 80, 100, 120.
 */
package org.beldeto.fboy.promo;

/**
 * Cooler.
 */
public class SeventhPresetFilter extends ImageFilter {

    public SeventhPresetFilter() {
        setScale(0.8f, 1, 1.2f, 1);
    }
}
