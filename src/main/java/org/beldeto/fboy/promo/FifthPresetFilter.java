/*
 * Keeps 40% of each colour's distance from its grey level.
 */
package org.beldeto.fboy.promo;

/**
 * Less saturated.
 */
public class FifthPresetFilter extends ImageFilter {

    public FifthPresetFilter() {
        setSaturation(0.4f);
    }
}
