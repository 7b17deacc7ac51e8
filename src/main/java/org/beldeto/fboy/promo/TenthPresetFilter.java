/*
 * Each colour becomes 1.5 times c minus 64: 128 stays 128, and 200 becomes 236.
 */
package org.beldeto.fboy.promo;

/**
 * More contrast.
 */
public class TenthPresetFilter extends ImageFilter {

    public TenthPresetFilter() {
        set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0});
    }
}
