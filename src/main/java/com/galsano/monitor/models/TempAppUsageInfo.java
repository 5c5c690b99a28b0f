package com.galsano.monitor.models;

/**
 * Per-package totals DataManager gathers while it walks the usage events.
 */
public class TempAppUsageInfo {
    public String packageName;
    public String appName;
    public int launchCount;
    public long timeInForeground;

    public TempAppUsageInfo(String packageName, String appName) {
        this.packageName = packageName;
        this.appName = appName;
    }
}
