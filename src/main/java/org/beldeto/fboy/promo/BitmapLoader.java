/*
 * Opens the Uri through the content resolver and decodes it. When fitScreen is set, it shrinks the
 * image evenly so both sides fit the activity's display, and it never enlarges.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the image at a Uri, scaled down to fit the activity's screen when asked.
 */
public class BitmapLoader {

    public static Bitmap load(Context context, Uri uri, Activity activity, boolean fitScreen) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            // Closes the stream even when decoding throws.
            in.close();
        }
        if (fitScreen) {
            DisplayMetrics screen = activity.getResources().getDisplayMetrics();
            // The smaller ratio bounds both sides: a 2000x1000 image on a 1080x1920 screen gives
            // min(0.54, 1.92) = 0.54, so 1080x540.
            float scale = Math.min((float) screen.widthPixels / bitmap.getWidth(),
                    (float) screen.heightPixels / bitmap.getHeight());
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
        }
        return bitmap;
    }
}
