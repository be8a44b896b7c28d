/*
 * Puts the application context in a static field when the process starts and initialises the
 * Facebook SDK with it; getAppContext returns null until onCreate has run.
 */
package com.mirolio.strom.mobile.app.rriplaygo;

import android.app.Application;
import android.content.Context;

import com.facebook.FacebookSdk;

public class SvaraApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        FacebookSdk.sdkInitialize(appContext);
    }

    public static Context getAppContext() {
        return appContext;
    }
}
