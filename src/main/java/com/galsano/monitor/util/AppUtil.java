/*
 * Static helpers over PackageManager, Calendar and the cache directory. Both PackageManager
 * lookups turn a missing package into a fallback value instead of an exception. today() gives
 * local midnight, and deleteCache empties the cache directory recursively.
 */
package com.galsano.monitor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Calendar;

public class AppUtil {

    /**
     * The package's ApplicationInfo.category, or CATEGORY_UNDEFINED when the package is unknown.
     */
    public static int getappcategory(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).category;
        } catch (PackageManager.NameNotFoundException e) {
            return ApplicationInfo.CATEGORY_UNDEFINED;
        }
    }

    /**
     * The app's label, or the package name itself when the package is unknown.
     */
    public static String parsePackageName(PackageManager packageManager, String packageName) {
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /**
     * Midnight at the start of today.
     */
    public static Calendar today() {
        // Uses the default time zone and keeps today's date: at 15:42:10.123 it returns
        // 00:00:00.000 of the same day. WidgetService uses it as the start of its query window.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Empties the app's cache directory.
     */
    public static void deleteCache(Context context) {
        deleteDir(context.getCacheDir());
    }

    private static void deleteDir(File dir) {
        // A null directory, or listFiles returning null for a non-directory or a read error,
        // leaves nothing to delete.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are emptied first because File.delete fails on a non-empty
                    // directory. The directory deleteCache passes in is itself kept.
                    deleteDir(child);
                }
                // A failed delete is ignored and the loop goes on.
                child.delete();
            }
        }
    }
}
