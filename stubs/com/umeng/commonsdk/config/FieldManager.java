// Stand-in for the Umeng analytics SDK's field switch manager: the shared instance is the app's
// FieldManagerHolder's; a reload only logs.
package com.umeng.commonsdk.config;

import android.content.Context;
import android.util.Log;

import config.FieldManagerHolder;

public final class FieldManager {
    public final Context context;

    public FieldManager(Context context) {
        this.context = context;
    }

    public static FieldManager a() {
        return FieldManagerHolder.fieldManager;
    }

    public void a(Context context) {
        Log.i("UMFieldManager", "reload field switches");
    }
}
