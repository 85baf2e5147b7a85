/*
 * Wires Flutter to native code when the engine is configured. The ad method channel goes both to
 * XiaomiAdManager and, as call handler, to XiaomiAdHandler. Each storage channel gets an
 * ApiMessageHandler bound to one shared CosApi rooted in the app's files directory.
 */
package com.zhaoxiyunlan.appshuqianzi

import app.xiaomi.ads.XiaomiAdHandler
import app.xiaomi.ads.XiaomiAdManager
import cos.channel.ApiMessageHandler
import cos.channel.CosApi
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    var xiaomiManager: XiaomiAdManager? = null
    var cosApi: CosApi? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val channel = MethodChannel(flutterEngine.binaryMessenger, AD_CHANNEL)
        xiaomiManager = XiaomiAdManager(this, channel)
        channel.setMethodCallHandler(XiaomiAdHandler(this))
        val api = CosApi(filesDir)
        cosApi = api
        // The list index becomes the operation number: cos.upload is 0, cos.pause 2 and cos.cancel
        // 4. Reordering the list changes which operation each channel runs.
        COS_CHANNELS.forEachIndexed { operation, name ->
            BasicMessageChannel<Any?>(flutterEngine.binaryMessenger, name)
                .setMessageHandler(ApiMessageHandler(api, operation))
        }
    }

    companion object {
        const val AD_CHANNEL = "xiaomi_ads"
        /** One message channel per storage operation, in ApiMessageHandler's order. */
        val COS_CHANNELS = listOf("cos.upload", "cos.download", "cos.pause", "cos.resume", "cos.cancel")
    }
}
