// Stand-in for the Umeng analytics SDK's analytics service: only holds its Context.
package com.umeng.commonsdk.internal;

import android.content.Context;

public class c {
    private final Context context;

    public c(Context context) {
        this.context = context;
    }

    public static Context a(c service) {
        return service.context;
    }
}
