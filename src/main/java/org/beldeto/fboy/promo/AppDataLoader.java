/*
 * Fetches the icon bytes at the app's icon address through the downloader and its caches, decodes
 * them and stores the bitmap on the app.
 */
package org.beldeto.fboy.promo;

import android.content.Context;

import com.android.crosspromote.model.App;

import java.io.IOException;

/**
 * Loads an app's icon into the app.
 */
public class AppDataLoader {
    private ImageDownloader downloader;
    private BitmapDecoder decoder;

    public AppDataLoader(Context context, ImageDownloader downloader, BitmapDecoder decoder) {
        this.downloader = downloader;
        this.decoder = decoder;
    }

    public void load(App app) throws IOException {
        // An IOException from the download leaves the icon as it was.
        app.setIcon(decoder.decode(downloader.download(app.getIconUrl())));
    }
}
