/*
 * Decodes the whole array; BitmapFactory gives null for bytes it cannot read as an image.
 */
package org.beldeto.fboy.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image bytes.
 */
public class BitmapDecoder {

    public Bitmap decode(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
