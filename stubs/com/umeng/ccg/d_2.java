// Stand-in for the Umeng analytics SDK's cloud config handler: logs each message it receives.
package com.umeng.ccg;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class d_2 extends Handler {
    private static d_2 instance;

    private d_2() {
        super(Looper.getMainLooper());
    }

    public static synchronized d_2 a() {
        if (instance == null) {
            instance = new d_2();
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.i("UMCCG", "message " + msg.what + ": " + msg.obj);
    }
}
