/*
 * Each colour becomes 255 minus itself and alpha is kept; 200 becomes 55.
 */
package org.beldeto.fboy.promo;

/**
 * Inverted.
 */
public class ThirdPresetFilter extends ImageFilter {

    public ThirdPresetFilter() {
        set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
    }
}
