/*
 * Each cache miss is filled on the way back, so a second call for the same address stops at
 * memory. readAll, which DiskCache and PromoApps also use, drains a stream into one array and
 * closes it.
 */
package org.beldeto.fboy.promo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The bytes at an address: from the memory cache, else the disk cache, else over HTTP.
 */
public class ImageDownloader {
    private ImageCache cache;
    private DiskCache diskCache;

    public ImageDownloader(ImageCache cache, DiskCache diskCache) {
        this.cache = cache;
        this.diskCache = diskCache;
    }

    public byte[] download(String url) throws IOException {
        byte[] bytes = cache.get(url);
        if (bytes != null) {
            return bytes;
        }
        bytes = diskCache.get(url);
        if (bytes == null) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                // An error status makes getInputStream throw, so neither cache is written and the
                // IOException reaches the caller.
                bytes = readAll(connection.getInputStream());
            } finally {
                connection.disconnect();
            }
            diskCache.put(url, bytes);
        }
        // Also reached after a disk hit, which lifts those bytes into memory.
        cache.put(url, bytes);
        return bytes;
    }

    static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies only the n bytes each read returned, up to 8192, until -1 marks the end.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
