/*
 * Keeps one shared weak reference to an Activity, so callers can fetch the last Activity set
 * without keeping it from being garbage collected.
 */
package com.miui.zeus.mimo.sdk;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTracker {
    private WeakReference<Activity> activityRef;

    public static class InstanceHolder {
        private static final ActivityTracker INSTANCE = new ActivityTracker();

        private InstanceHolder() {
        }

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public Activity getActivity() {
        // Null both before any set and after the Activity has been collected.
        return activityRef != null ? activityRef.get() : null;
    }

    private ActivityTracker() {
    }

    public void setActivity(Activity activity) {
        Activity mActivity = getActivity();
        // Setting the same live Activity again keeps the existing reference.
        if (mActivity == null || mActivity != activity) {
            this.activityRef = new WeakReference<>(activity);
        }
    }
}
