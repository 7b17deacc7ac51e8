/*
 * Scales each colour channel of an image to 70 percent, keeping alpha.
 */
package org.beldeto.fboy.promo;

/**
 * Darker.
 */
public class NinthPresetFilter extends ImageFilter {

    public NinthPresetFilter() {
        // A full channel of 255 comes out as about 178.
        setScale(0.7f, 0.7f, 0.7f, 1);
    }
}
