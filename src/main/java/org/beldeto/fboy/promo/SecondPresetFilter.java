/*
 * Each output colour mixes input red, green and blue by fixed weights; alpha is unchanged.
 */
package org.beldeto.fboy.promo;

/**
 * Sepia.
 */
public class SecondPresetFilter extends ImageFilter {

    public SecondPresetFilter() {
        set(new float[]{.393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0, .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0});
    }
}
