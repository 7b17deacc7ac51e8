/*
 * Saturation 0 maps each pixel to its weighted grey and keeps alpha.
 */
package org.beldeto.fboy.promo;

/**
 * Grey.
 */
public class FirstPresetFilter extends ImageFilter {

    public FirstPresetFilter() {
        setSaturation(0);
    }
}
