/*
 * Writes a solid 400x300 PNG to the cache folder and opens FilterActivity on its file Uri. Once
 * the thumbnail row fills, it checks that twelve thumbnails each differ from the source colour. It
 * then checks the result code: the picked index after a click and OK, and -1 when OK comes with no
 * pick or when back is pressed.
 */
package org.beldeto.fboy.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    @Test
    public void thumbnailsShowEachFilterAndPickedIndexIsReturned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int colour = Color.rgb(200, 100, 50);
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(colour);
        File file = new File(context.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Intent intent = new Intent(context, FilterActivity.class).setData(Uri.fromFile(file));

        FilterActivity activity = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        HorizontalScrollView thumbs = activity.findViewById(R.id.filter_thumb_layout);
        // Up to 1000 rounds of 10 ms sleep, about ten seconds, let background work finish and its
        // posts run on the main looper.
        for (int i = 0; i < 1000 && thumbs.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The scroll view's first child holds the thumbnails.
        LinearLayout holder = (LinearLayout) thumbs.getChildAt(0);
        assertEquals(12, holder.getChildCount());
        for (int i = 0; i < 12; i++) {
            ImageView thumb = (ImageView) holder.getChildAt(i);
            // The photo is one colour, so a single sampled pixel shows the filter's effect.
            assertNotEquals(colour, ((BitmapDrawable) thumb.getDrawable()).getBitmap().getPixel(90, 90));
        }

        // Index 2 is the third thumbnail; OK then finishes with 2 as the result code.
        holder.getChildAt(2).performClick();
        activity.findViewById(R.id.top_ok_imageButton).performClick();
        assertEquals(2, shadowOf(activity).getResultCode());

        // A fresh activity, so nothing earlier is picked; OK then returns -1, the value of
        // RESULT_OK.
        FilterActivity unpicked = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        unpicked.findViewById(R.id.top_ok_imageButton).performClick();
        assertEquals(-1, shadowOf(unpicked).getResultCode());

        FilterActivity cancelled = Robolectric.buildActivity(FilterActivity.class, intent).setup().get();
        cancelled.onBackPressed();
        assertEquals(-1, shadowOf(cancelled).getResultCode());
    }
}
