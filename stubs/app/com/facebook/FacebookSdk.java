// Stand-in for the Facebook SDK entry point (com.facebook.FacebookSdk), a sign-in/analytics service
// not used here: it only holds the application context the app hands it at start.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }
}
