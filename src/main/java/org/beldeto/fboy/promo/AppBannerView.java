/*
 * A rotating banner that cycles through promoted apps. The constructor fills a queue from
 * PromoApps and builds a loader with memory and disk image caches. createView inflates the layout
 * and posts run, which takes the next app, drops excluded ones and starts a LoadAppTask. When
 * loading ends, onAppLoaded shows the app on the main thread, puts it back at the tail of the
 * queue and posts the next run after displayDelay. A failed load retries after ten seconds. pause
 * stops the cycle and resume restarts it.
 */
package org.beldeto.fboy.promo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.crosspromote.model.App;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AppBannerView extends BannerAds.BannerUnit
        implements Runnable, View.OnClickListener, AppLoadListener {

    /**
     * Milliseconds each app stays on screen before run is posted again.
     */
    private static final int displayDelay = 8000;

    /**
     * First in, first out; shown apps are re-added at the tail so the list repeats, while excluded
     * apps, failed loads and apps whose on() is false are not put back.
     */
    private Queue<App> appQueue = new LinkedList<>();
    private AppBannerListener listener;
    private AppDataLoader loader;
    private View bannerView;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private App currentApp;
    /**
     * Bound to the looper of the thread that builds the view and drives the cycle, while
     * mainHandler carries view updates so they happen on the main thread whatever thread calls
     * onAppLoaded.
     */
    private Handler handler = new Handler();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppBannerView(Context context) {
        super(context);
        loader = createLoader(context);
        appQueue.addAll(loadApps(context));
    }

    @Override
    public View createView() {
        bannerView = inflateBanner();
        // Removing before posting keeps a repeated createView or resume from starting a second
        // cycle that runs alongside the first.
        handler.removeCallbacks(this);
        handler.post(this);
        return bannerView;
    }

    private View inflateBanner() {
        bannerView = View.inflate(context, R.layout.app_banner_layout, null);
        titleView = bannerView.findViewById(R.id.tv_title);
        descriptionView = bannerView.findViewById(R.id.tv_description);
        iconView = bannerView.findViewById(R.id.tv_icon);
        return bannerView;
    }

    private AppDataLoader createLoader(Context context) {
        ImageCache cache = new ImageCache(context);
        DiskCache diskCache = new DiskCache(context);
        ImageDownloader downloader = new ImageDownloader(cache, diskCache);
        BitmapDecoder imageDecoder = new BitmapDecoder();
        return new AppDataLoader(context, downloader, imageDecoder);
    }

    private List<App> loadApps(Context context) {
        return PromoApps.list(context);
    }

    @Override
    public void run() {
        // The cycle stops while the banner is not inflated or not attached; only createView or
        // resume restart it.
        if (bannerView == null || bannerView.getParent() == null)
            return;
        App app = appQueue.poll();
        // An empty queue ends the cycle.
        if (app == null)
            return;

        if (AppFilter.isExcluded(context, app)) {
            // skip this app and go on with the next one
            handler.post(this);
            return;
        }

        new LoadAppTask(loader, this).execute(app);
    }

    private void showApp(App app) {
        currentApp = app;
        titleView.setText(app.bs());
        iconView.setImageBitmap(app.vh());
        descriptionView.setText(app.bn());
        bannerView.setOnClickListener(this);
        bannerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        StoreLauncher.openApp(context, currentApp.nk());
        try {
            clickProcessor.process(this);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (listener != null) {
            listener.onAppClicked(currentApp);
        }
    }


    @Override
    public void pause() {
        super.pause();
        handler.removeCallbacks(this);
    }

    @Override
    public void resume() {
        super.resume();
        handler.removeCallbacks(this);
        handler.post(this);
    }

    @Override
    public void onAppLoaded(final App app) {
        // An app whose on() is false is neither shown nor requeued, but the timer below still
        // fires so the rotation goes on.
        if (app.on()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showApp(app);
                }
            });
            appQueue.offer(app);
        }
        handler.postDelayed(this, displayDelay);
    }

    @Override
    public void onAppLoadFailed(App app) {
        handler.removeCallbacks(this);
        // The failed app is not requeued; after 10000 ms the next app in the queue is tried.
        handler.postDelayed(this, 10000);
    }

    public void setListener(AppBannerListener listener) {
        this.listener = listener;
    }
}
