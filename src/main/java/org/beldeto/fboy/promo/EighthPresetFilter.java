/*
 * Multiplies red, green and blue by 1.3 and keeps alpha; 100 becomes 130.
 */
package org.beldeto.fboy.promo;

/**
 * Brighter.
 */
public class EighthPresetFilter extends ImageFilter {

    public EighthPresetFilter() {
        setScale(1.3f, 1.3f, 1.3f, 1);
    }
}
