/*
 * Logs each activity's lifecycle steps at debug level: one line per callback, giving the
 * activity's simple class name followed by the step. Saving instance state is the one callback
 * that logs nothing.
 */
package com.galsano.monitor.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Sees every activity of the process; each lifecycle step is logged under TAG.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {
    static final String TAG = "MyLifecycleHandler";

    /**
     * For example, an activity class named Foo entering onResume produces "Foo resumed" under the
     * tag MyLifecycleHandler.
     */
    private void log(Activity activity, String step) {
        Log.d(TAG, activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
