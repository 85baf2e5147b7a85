/*
 * Forwards splash-ad lifecycle events from the Mimo SDK to Flutter for one placement, posting each
 * report through the manager's handler. Show, load failure and render failure clear
 * manager.loading. Dismissal also destroys the manager after its event is queued. Load failures go
 * to the channel's onAdFailed method as a readable message.
 */
package app.xiaomi.ads;

import android.util.Log;

import com.miui.zeus.mimo.sdk.SplashAd;

public final class SplashAdCallback implements SplashAd.SplashAdListener {
    public final XiaomiAdManager manager;
    /**
     * Used only to quote the placement in the 300061 failure message.
     */
    public final String placementId;

    public SplashAdCallback(XiaomiAdManager manager, String placementId) {
        this.manager = manager;
        this.placementId = placementId;
    }

    // The int passed to EventNotifier selects which splash event is reported.
    @Override
    public final void onAdShow() {
        Log.d("XiaomiAdManager", "开屏广告开始展示");
        manager.loading = false;
        manager.handler.post(new EventNotifier(manager, 5));
    }

    @Override
    public final void onAdClick() {
        Log.d("XiaomiAdManager", "开屏广告被点击");
        manager.handler.post(new EventNotifier(manager, 2));
    }

    @Override
    public final void onAdDismissed() {
        Log.d("XiaomiAdManager", "开屏广告关闭");
        manager.handler.post(new EventNotifier(manager, 4));
        // Teardown starts only after the dismissal event is already scheduled.
        manager.destroy();
    }

    @Override
    public final void onAdLoadFailed(int errorCode, String errorMsg) {
        Log.e("XiaomiAdManager", "开屏广告加载失败: " + errorCode + " - " + errorMsg);
        manager.loading = false;

        String friendlyMessage;
        // Code 300061 gets extended guidance that names the placement. Any other code gives a
        // short message, e.g. code 5 with msg "x" yields "加载失败: x (code: 5)".
        if (errorCode == 300061) {
            Log.e("XiaomiAdManager", "错误分析: 300061 - 请求API不支持当前广告位");
            Log.e("XiaomiAdManager", "建议检查: 1.广告位ID配置 2.API调用方式 3.小米开发者平台设置");
            friendlyMessage = "错误码300061: 请求API不支持当前广告位。\n解决方案：\n1. 检查广告位ID是否正确: " + placementId + "\n2. 确认广告位类型与API调用方式匹配\n3. 验证小米开发者平台中的广告位设置\n4. 确保使用正确的SDK版本\n原始错误: " + errorMsg + " (code: " + errorCode + ")";
        } else {
            friendlyMessage = "加载失败: " + errorMsg + " (code: " + errorCode + ")";
        }

        manager.handler.post(() -> manager.channel.invokeMethod("onAdFailed", friendlyMessage));
    }

    @Override
    public final void onAdLoaded() {
        Log.d("XiaomiAdManager", "开屏广告加载完成");
        manager.handler.post(new EventNotifier(manager, 6));
    }

    @Override
    public final void onAdRenderFailed() {
        Log.e("XiaomiAdManager", "开屏广告渲染失败");
        manager.loading = false;
        manager.handler.post(new EventNotifier(manager, 3));
    }
}
