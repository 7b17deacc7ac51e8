package org.beldeto.fboy.promo;

/**
 * A layer of the edited image, that an ImageEdit records changes to.
 */
public class Layer {
}
