// Stand-in for the Umeng analytics SDK's statistics context holder (obfuscated name).
package com.umeng.commonsdk.statistics.internal;

import android.content.Context;

public class c {
    private final Context context;

    public c(Context context) {
        this.context = context;
    }

    public static Context a(c holder) {
        return holder.context;
    }
}
