package com.zhaoxiyunlan.appshuqianzi

import app.xiaomi.ads.XiaomiAdHandler
import app.xiaomi.ads.XiaomiAdManager
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class MainActivity : FlutterActivity() {
    var xiaomiManager: XiaomiAdManager? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        val channel = MethodChannel(flutterEngine.binaryMessenger, AD_CHANNEL)
        xiaomiManager = XiaomiAdManager(this, channel)
        channel.setMethodCallHandler(XiaomiAdHandler(this))
    }

    companion object {
        const val AD_CHANNEL = "xiaomi_ads"
    }
}
