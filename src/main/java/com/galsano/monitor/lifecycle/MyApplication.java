/*
 * Registers a MyLifecycleHandler for activity lifecycle callbacks once, when the application is
 * created.
 */
package com.galsano.monitor.lifecycle;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // Register the lifecycle callback
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
    }
}
