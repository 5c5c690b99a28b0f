package com.galsano.monitor.models;

import android.graphics.drawable.Drawable;

/**
 * One row of an app or category list: icon, name, usage text, and the package or category a tap
 * opens.
 */
public class AppModel {
    public String appName;
    public String usageTime;
    private Drawable appIcon;
    private String packageName;
    private int category;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
