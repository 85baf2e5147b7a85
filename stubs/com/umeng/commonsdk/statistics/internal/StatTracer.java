// Stand-in for the Umeng analytics SDK's statistics tracer: holds its Context.
package com.umeng.commonsdk.statistics.internal;

import android.content.Context;

public final class StatTracer {
    public final Context context;

    public StatTracer(Context context) {
        this.context = context;
    }
}
