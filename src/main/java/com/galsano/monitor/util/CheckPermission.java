/*
 * Keeps one shared instance for checking and requesting usage access; getInstance returns null
 * until init runs, and each later init call replaces the instance.
 */
package com.galsano.monitor.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

public class CheckPermission {
    private static CheckPermission mInstance;

    public static void init() {
        mInstance = new CheckPermission();
    }

    public static CheckPermission getInstance() {
        return mInstance;
    }

    public void requestPermission(Context context) {
        Intent mIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        // The new-task flag lets this start from a context that is not an activity, such as an
        // application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    // True when the app has been granted usage access
    public boolean hasPermission(Context context) {
        AppOpsManager mAppOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (mAppOpsManager != null){
            // Only MODE_ALLOWED counts as granted, so default or ignored modes return false.
            return mAppOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
        }else {
            return false;
        }
    }
}
