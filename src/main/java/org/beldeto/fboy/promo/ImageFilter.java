package org.beldeto.fboy.promo;

import android.graphics.ColorMatrix;

/**
 * A colour transform. The plain one leaves the image as it is.
 */
public class ImageFilter extends ColorMatrix {
}
