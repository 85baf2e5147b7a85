/*
 * Serves the Flutter calls for the splash ad using the xiaomiManager of MainActivity. Each call
 * gets one reply through result. Failures found at once also post a notifier to the manager's
 * main-thread handler, which sends onAdFailed or another event over the channel. For initialize,
 * the reply is left to SdkInitCallback unless the SDK is already set up or an exception is thrown.
 * loadAndShowSplashAd checks initialized and then loading before it starts an ad. It clears
 * loading only on its own failure paths, and destroySplashAd clears it through destroy.
 */
package app.xiaomi.ads

import android.app.Activity
import android.util.Log
import com.miui.zeus.mimo.sdk.ADParams
import com.miui.zeus.mimo.sdk.MimoSdk
import com.miui.zeus.mimo.sdk.SplashAd
import com.zhaoxiyunlan.appshuqianzi.MainActivity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * 小米广告处理器
 */
class XiaomiAdHandler(private val mainActivity: MainActivity) : MethodChannel.MethodCallHandler {


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // When xiaomiManager is null, the caller gets an error.
        val adManager = mainActivity.xiaomiManager
            ?: return result.error("NO_AD_MANAGER", "广告管理器不存在", null)

        when (call.method) {
            "initialize" -> {
                // A missing appId falls back to the placeholder string, and the check below
                // compares that placeholder like any other id.
                val appId = call.argument<String>("appId") ?: "YOUR_APP_ID"
                val debug = call.argument<Boolean>("enableDebug") ?: false
                val testDeviceMode = call.argument<Boolean>("enableTestMode")
                val personalizedAd = call.argument<Boolean>("enablePersonalizedAd")
                try {
                    // Initialization is skipped only when both conditions hold. If the SDK is
                    // initialized with appId A and the call asks for B, MimoSdk.init runs again.
                    if (adManager.initialized && adManager.appId == appId) {
                        Log.d(TAG, "小米广告SDK已初始化，appId: $appId")
                        result.success(true)
                        return
                    }
                    // On this path the reply is left to SdkInitCallback, which is given result.
                    Log.d(TAG, "开始初始化小米广告SDK，appId: $appId, debug: $debug")
                    // 初始化SDK
                    MimoSdk.init(adManager.context,
                        PrivacyController(),
                        SdkInitCallback(adManager, appId, result))

                    // 设置调试模式
                    if (debug) {
                        // This runs after MimoSdk.init has been called, so the debug setting is
                        // applied after initialization has started.
                        MimoSdk.setDebugOn(true)
                    }

                } catch (e: Exception) {
                    Log.e(TAG, "初始化异常", e)
                    // Replies at once and also posts a notifier with source 0, so the Dart side
                    // gets onAdFailed with the 初始化异常 prefix on the main thread.
                    result.success(false)
                    adManager.handler.post(FailureNotifier(adManager, e, 0))
                }
            }

            "isInitialized" -> {
                result.success(adManager.initialized)
            }

            "getAppId" -> {
                // appId may be null, because this class never assigns it.
                result.success(adManager.appId)
            }

            "loadAndShowSplashAd" -> {
                // As with appId, a missing positionId falls back to a placeholder string.
                val positionId = call.argument<String>("positionId") ?: "YOUR_SPLASH_POSITION_ID"
                val timeout = call.argument<Int>("timeout")
                val retryCount = call.argument<Int>("retryCount")
                val enableCache = call.argument<Boolean>("enableCache")
                try {
                    if (!adManager.initialized) {
                        Log.e(TAG, "SDK未初始化，无法加载广告")
                        result.success(false)
                        adManager.handler.post(EventNotifier(adManager, 0))
                        return
                    }

                    // A second request while one is loading gets false with no channel event, and
                    // the loading flag is left as it is.
                    if (adManager.loading) {
                        Log.w(TAG, "广告正在加载中，请勿重复请求")
                        result.success(false)
                        return
                    }

                    // The flag is set before the container lookup, so each failure path after this
                    // point must reset it, as the container check and the catch block do.
                    adManager.loading = true
                    Log.d(TAG, "开始加载开屏广告，positionId: $positionId")

                    // 获取广告容器
                    adManager.adContainer = (adManager.context as Activity).findViewById(android.R.id.content)
                    if (adManager.adContainer == null) {
                        Log.e(TAG, "无法找到广告容器")
                        adManager.loading = false
                        result.success(false)
                        adManager.handler.post(EventNotifier(adManager, 1))
                        return
                    }

                    // 创建开屏广告实例
                    adManager.splashAd = SplashAd()

                    // 广告参数
                    val adParams = ADParams.Builder()
                        .setUpId(positionId)
                        .build()

                    // 广告回调
                    val adListener = SplashAdCallback(adManager, positionId)

                    // 加载并展示广告
                    adManager.splashAd?.loadAndShowAd(
                        adManager.adContainer!!,
                        adParams,
                        adListener
                    )

                    // true means the load was started; later outcomes are left to
                    // SplashAdCallback.
                    result.success(true)

                } catch (e: Exception) {
                    Log.e(TAG, "加载开屏广告异常", e)
                    // Resets loading so that a later request is not refused as a duplicate.
                    adManager.loading = false
                    result.success(false)
                    adManager.handler.post(FailureNotifier(adManager, e, 1))
                }
            }

            "destroySplashAd" -> {
                try {
                    // destroy catches Exception and logs it, so an exception thrown inside it does
                    // not reach this catch.
                    adManager.destroy()
                    result.success(true)
                    Log.d(TAG, "开屏广告销毁成功")
                } catch (e: Exception) {
                    Log.e(TAG, "销毁开屏广告异常", e)
                    result.success(false)
                }
            }

            else -> {
                // Unknown method names get the standard notImplemented reply instead of an error.
                result.notImplemented()
            }
        }
    }
}
