package org.beldeto.fboy.promo;

/**
 * Faded: less contrast, lifted blacks.
 */
public class TwelfthPresetFilter extends ImageFilter {

    public TwelfthPresetFilter() {
        set(new float[]{.8f, 0, 0, 0, 40, 0, .8f, 0, 0, 40, 0, 0, .8f, 0, 40, 0, 0, 0, 1, 0});
    }
}
