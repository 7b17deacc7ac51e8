/*
 * Stand-in for the cross-promotion library's app record: that library can't be had. It keeps the
 * library's short member names that the project calls, and plain names for what the loader needs.
 */
package com.android.crosspromote.model;

import android.graphics.Bitmap;

public class App {
    private final String packageName;
    private final String title;
    private final String description;
    private final String iconUrl;
    private final boolean on;
    private Bitmap icon;

    public App(String packageName, String title, String description, String iconUrl, boolean on) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.on = on;
    }

    public String nk() {
        return packageName;
    }

    public String bs() {
        return title;
    }

    public String bn() {
        return description;
    }

    public Bitmap vh() {
        return icon;
    }

    public boolean on() {
        return on;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
