/*
 * Maps each address to one file under cache/images and reads or writes its bytes whole; get gives
 * null when no file exists.
 */
package org.beldeto.fboy.promo;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * Downloaded bytes in files under the app's cache folder, one per address.
 */
public class DiskCache {
    private File dir;

    public DiskCache(Context context) {
        dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
    }

    private File file(String url) throws IOException {
        return new File(dir, URLEncoder.encode(url, "UTF-8"));
    }

    public byte[] get(String url) throws IOException {
        File file = file(url);
        return file.exists() ? ImageDownloader.readAll(new FileInputStream(file)) : null;
    }

    public void put(String url, byte[] bytes) throws IOException {
        // Opening the stream truncates any earlier file, so put replaces the bytes rather than
        // appending.
        FileOutputStream out = new FileOutputStream(file(url));
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
