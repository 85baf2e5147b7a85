/*
 * Records the Mimo SDK's initialization outcome on the shared XiaomiAdManager, setting initialized
 * and appId together, then answers the pending Flutter call through the manager's handler.
 */
package app.xiaomi.ads;

import android.util.Log;

import com.miui.zeus.mimo.sdk.MimoSdk;

import io.flutter.plugin.common.MethodChannel;

public final class SdkInitCallback implements MimoSdk.InitCallback {
    public final XiaomiAdManager manager;
    public final String appId;
    public final MethodChannel.Result result;

    public SdkInitCallback(XiaomiAdManager manager, String appId, MethodChannel.Result result) {
        this.manager = manager;
        this.appId = appId;
        this.result = result;
    }

    @Override
    public final void success() {
        Log.d("XiaomiAdManager", "小米广告SDK初始化成功");
        manager.initialized = true;
        manager.appId = appId;
        // The fields are written before the reply is queued, so code run from the reply sees the
        // updated state.
        manager.handler.post(new ResultReplier(result, 0));
    }

    @Override
    public final void fail(int code, String msg) {
        Log.e("XiaomiAdManager", "小米广告SDK初始化失败: code=" + code + ", msg=" + msg);
        manager.initialized = false;
        // Clearing appId here keeps it null whenever initialized is false.
        manager.appId = null;
        manager.handler.post(new InitFailureNotifier(result, manager, msg, code));
    }
}
