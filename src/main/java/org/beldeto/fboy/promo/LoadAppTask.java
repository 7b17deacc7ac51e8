/*
 * Loads the first app given to execute and reports to the listener on the worker thread, not the
 * main thread; onPostExecute receives null.
 */
package org.beldeto.fboy.promo;

import android.os.AsyncTask;

import com.android.crosspromote.model.App;

/**
 * Loads one app in the background and tells the listener from that background thread.
 */
public class LoadAppTask extends AsyncTask<App, Void, Void> {
    private AppDataLoader loader;
    private AppLoadListener listener;

    public LoadAppTask(AppDataLoader loader, AppLoadListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(App... apps) {
        App app = apps[0];
        try {
            loader.load(app);
        } catch (Exception e) {
            listener.onAppLoadFailed(app);
            return null;
        }
        listener.onAppLoaded(app);
        return null;
    }
}
