/*
 * Lets the user pick one of twelve preset filters for an image given as the intent's data URI.
 * onCreate loads the bitmap, sets up a GL preview and starts ThumbnailTask, which builds the
 * filter list in the background and then, on the main thread, renders one thumbnail per filter
 * into a horizontal strip. Tapping a thumbnail applies its filter to the preview and remembers its
 * index; the done button returns that index as the result code, and back returns -1.
 */
package org.beldeto.fboy.promo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends Activity
        implements View.OnClickListener {
    /**
     * Static, so shared by all instances and replaced each time loadFilters runs; list order sets
     * each filter's index and thumbnail id.
     */
    public static List<ImageFilter> filters;
    Uri imageUri;

    private Bitmap sourceBitmap;
    private FilterRenderer preview;
    private GLSurfaceView glView;
    private ImageButton doneButton;
    /**
     * Thumbnail side in pixels; the source is scaled to a 184 by 184 square, so its aspect ratio
     * is not kept.
     */
    private final int thumbSize = 184;
    /**
     * Stays -1 until a thumbnail is tapped.
     */
    private int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        ActivityDelegateImpl lifecycle = new ActivityDelegateImpl(this, savedInstanceState);
        lifecycle.init();

        // process any intent
        Intent i = getIntent();
        if (i != null && i.getData() != null) {
            imageUri = i.getData();
            try {
                // If loading throws, sourceBitmap stays null and the screen still opens; each
                // thumbnail build then fails inside its own try and is skipped.
                sourceBitmap = BitmapLoader.load(this, imageUri, this, true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        preview = new FilterRenderer(this);
        preview.setImage(sourceBitmap);

        // add preview
        glView = findViewById(R.id.preview_glsurfaceview);
        preview.setSurfaceView(glView);

        doneButton = findViewById(R.id.top_ok_imageButton);
        doneButton.setOnClickListener(this);

        // The string argument is not used by the task; loadFilters runs in the background and
        // buildThumbnails runs afterwards on the UI thread.
        new ThumbnailTask().execute("");
    }


    private void loadFilters() {
        filters = new ArrayList<>();
        filters.add(new FirstPresetFilter());
        filters.add(new SecondPresetFilter());
        filters.add(new ThirdPresetFilter());
        filters.add(new FourthPresetFilter());
        filters.add(new FifthPresetFilter());
        filters.add(new SixthPresetFilter());
        filters.add(new SeventhPresetFilter());
        filters.add(new EighthPresetFilter());
        filters.add(new NinthPresetFilter());
        filters.add(new TenthPresetFilter());
        filters.add(new EleventhPresetFilter());
        filters.add(new TwelfthPresetFilter());
    }

    private void buildThumbnails() {
        // add a thumbnail for each filter
        HorizontalScrollView hScroll = findViewById(R.id.filter_thumb_layout);
        LinearLayout imageHolder = new LinearLayout(this);
        imageHolder.setOrientation(LinearLayout.HORIZONTAL);
        // One params object is shared by every thumbnail, so all of them get the same size,
        // margins and gravity.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
        iconParams.setMargins(12, 12, 12, 12);
        iconParams.gravity = Gravity.CENTER;
        hScroll.addView(imageHolder);

        for (int i = 0; i < filters.size(); i++) {
            try {
                ImageView filterThumb = new ImageView(this);
                // Ids start at 10 so onClick can recover the index: the fourth thumbnail, index 3,
                // gets id 13.
                filterThumb.setId(i + 10);
                filterThumb.setLayoutParams(iconParams);
                filterThumb.setOnClickListener(this);
                filterThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Each thumbnail gets its own renderer, with the filter set before the scaled
                // image, and its filtered bitmap becomes the icon.
                FilterRenderer thumbRenderer = new FilterRenderer(this);
                thumbRenderer.setFilter(filters.get(i));
                thumbRenderer.setImage(Bitmap.createScaledBitmap(sourceBitmap, thumbSize, thumbSize, false));

                filterThumb.setImageBitmap(thumbRenderer.getFilteredBitmap());

                imageHolder.addView(filterThumb);
            } catch (Exception e) {
                // skip a thumbnail that can't be rendered
            }
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

        // The done button is checked first; any other clicked id is treated as a thumbnail, for
        // example id 15 selects filter 5 and sets selectedIndex to 5.
        if (i == doneButton.getId()) {
            // The result is the picked index from 0 to 11, or -1 when nothing was picked.
            setResult(selectedIndex);
            finish();
            return;
        } else if (filters.get(i - 10) != null) {
            preview.setFilter(filters.get(i - 10));
            selectedIndex = i - 10;
        }
    }

    @Override
    public void onBackPressed() {
        // user hit the back button to cancel
        setResult(-1);
        super.onBackPressed();
    }

    private class ThumbnailTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... path) {
            // try our best to load the filters, eh.
            try {
                // An exception part way through leaves filters holding only the entries added
                // before it.
                loadFilters();
            } catch (Exception ex) {
                // thumbnails are built from whatever was loaded
            }
            return "Executed";
        }

        @Override
        protected void onPostExecute(String result) {
            buildThumbnails();
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

    }


}
