/*
 * Reads the bundled JSON array into memory as UTF-8 and turns each object, in file order, into an
 * App. Each App's icon address is the promo_server string followed by the object's icon path.
 */
package org.beldeto.fboy.promo;

import android.content.Context;

import com.android.crosspromote.model.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The promo apps in res/raw/promo_apps.json, their icons on the promo_server.
 */
public class PromoApps {

    public static List<App> list(Context context) {
        List<App> apps = new ArrayList<>();
        String server = context.getString(R.string.promo_server);
        try {
            JSONArray array = new JSONArray(new String(
                    ImageDownloader.readAll(context.getResources().openRawResource(R.raw.promo_apps)), "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Each object needs all five keys; a missing one throws a JSONException.
                apps.add(new App(o.getString("package"), o.getString("title"), o.getString("description"),
                        server + o.getString("icon"), o.getBoolean("on")));
            }
        } catch (Exception e) {
            // Any read or parse failure becomes an unchecked exception, so no partial list is
            // returned.
            throw new IllegalStateException("promo_apps.json", e);
        }
        return apps;
    }
}
