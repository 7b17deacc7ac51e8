/*
 * Saturation 2 doubles each colour's distance from its grey level.
 */
package org.beldeto.fboy.promo;

/**
 * More saturated.
 */
public class FourthPresetFilter extends ImageFilter {

    public FourthPresetFilter() {
        setSaturation(2);
    }
}
