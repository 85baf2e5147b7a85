// Stand-in for the Xiaomi ad SDK's entry point: init always answers success on the main thread.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class MimoSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private MimoSdk() {
    }

    /**
     * Always posts success, unlike the SDK, whose init can fail.
     */
    public static void init(Context context, MimoCustomController controller, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static void setDebugOn(boolean on) {
        Log.d("MimoSdk", "debug " + on);
    }
}
