package org.beldeto.fboy.promo;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.crosspromote.model.App;

/**
 * Keeps apps that are already installed out of the banner.
 */
public class AppFilter {

    public static boolean isExcluded(Context context, App app) {
        try {
            context.getPackageManager().getPackageInfo(app.nk(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
