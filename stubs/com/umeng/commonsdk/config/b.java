// Stand-in for the Umeng analytics SDK's config (obfuscated name): holds its Context.
package com.umeng.commonsdk.config;

import android.content.Context;

public final class b {
    public final Context context;

    public b(Context context) {
        this.context = context;
    }
}
