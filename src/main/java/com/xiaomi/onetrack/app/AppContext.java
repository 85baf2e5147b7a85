/*
 * The context and app id live in static fields that stay null until init runs, which is what
 * CommonUtil.shouldSkip checks.
 */
package com.xiaomi.onetrack.app;

import android.content.Context;

/** The app's context and OneTrack app id, given once at setup. */
public final class AppContext {
    private static Context context;
    private static String appId;

    private AppContext() {
    }

    public static void init(Context context, String appId) {
        // Only the application context is kept, so the static field never holds the activity or
        // service that was passed in.
        AppContext.context = context.getApplicationContext();
        AppContext.appId = appId;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }
}
