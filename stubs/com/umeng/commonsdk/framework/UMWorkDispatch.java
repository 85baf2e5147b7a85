// Stand-in for the Umeng analytics SDK's work dispatcher: delivers each event to its receiver
// through a main-thread Handler, after the delay when one is given.
package com.umeng.commonsdk.framework;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UMWorkDispatch {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UMWorkDispatch() {
    }

    public static void sendEvent(Context context, int eventId, UMLogDataProtocol receiver, Object obj) {
        sendEvent(context, eventId, receiver, obj, 0L);
    }

    public static void sendEvent(Context context, int eventId, UMLogDataProtocol receiver, Object obj, long delayMillis) {
        handler.postDelayed(() -> receiver.workEvent(obj, eventId), delayMillis);
    }
}
