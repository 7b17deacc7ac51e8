package org.beldeto.fboy.promo;

/**
 * Hue turned a third of the way round.
 */
public class EleventhPresetFilter extends ImageFilter {

    public EleventhPresetFilter() {
        setRotate(2, 120);
    }
}
