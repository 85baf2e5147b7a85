// Stand-in for the Umeng analytics SDK's statistics config (obfuscated name): holds its Context.
package com.umeng.commonsdk.statistics.internal;

import android.content.Context;

public final class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }
}
