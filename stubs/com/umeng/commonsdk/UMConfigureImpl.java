// Stand-in for the Umeng analytics SDK's configure internals: logs the actions asked of it.
package com.umeng.commonsdk;

import android.util.Log;

import com.umeng.commonsdk.utils.onMessageSendListener;

public final class UMConfigureImpl {
    private UMConfigureImpl() {
    }

    public static void removeMessageSendListener(onMessageSendListener listener) {
        Log.i("UMConfigure", "removeMessageSendListener " + listener);
    }

    public static void removeInterruptFlag() {
        Log.i("UMConfigure", "removeInterruptFlag");
    }
}
