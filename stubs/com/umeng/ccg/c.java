// Stand-in for the Umeng analytics SDK's cloud config dispatcher: posts a message to its handler.
package com.umeng.ccg;

import android.content.Context;

public final class c {
    private c() {
    }

    public static void a(Context context, int what, d_2 handler, Object obj) {
        handler.sendMessage(handler.obtainMessage(what, obj));
    }
}
