package org.beldeto.fboy.promo;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

/**
 * Downloaded bytes by address, in an eighth of the app's memory class.
 */
public class ImageCache extends LruCache<String, byte[]> {

    public ImageCache(Context context) {
        super(((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass() * 1024 * 1024 / 8);
    }

    @Override
    protected int sizeOf(String url, byte[] bytes) {
        return bytes.length;
    }
}
