package org.beldeto.fboy.promo;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the store.
 */
public class StoreLauncher {

    public static void openApp(Context context, String packageName) {
        // NEW_TASK lets a non-activity context, such as the application, start the activity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void openStore(Context context) {
        openApp(context, context.getPackageName());
    }
}
