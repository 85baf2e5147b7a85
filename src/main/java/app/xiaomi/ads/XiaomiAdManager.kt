/*
 * Holds the state shared between the method handler, the SDK callbacks and the posted notifier
 * runnables. This state is the Flutter channel, the initialized flag and appId, the current
 * SplashAd with its container, and the loading flag. handler is bound to the main looper, so
 * runnables posted to it run on the main thread. destroy clears the ad, the container and the
 * loading flag.
 */
package app.xiaomi.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import com.miui.zeus.mimo.sdk.SplashAd
import io.flutter.plugin.common.MethodChannel

internal const val TAG = "XiaomiAdManager"

class XiaomiAdManager(val context: Context, @JvmField val channel: MethodChannel) {
    @JvmField var initialized = false
    @JvmField var appId: String? = null
    var splashAd: SplashAd? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var loading = false
    var adContainer: ViewGroup? = null
    
    fun destroy() {
        try {
            splashAd?.let { ad ->
                Log.d(TAG, "销毁开屏广告")
                // If ad.destroy throws, splashAd stays set and the container and loading flag are
                // not reset, because the catch skips the lines after it.
                ad.destroy()
                splashAd = null
            }
            // These resets run even when there is no splashAd, so destroy also clears a container
            // or loading flag left from a failed load.
            adContainer = null
            loading = false
        } catch (e: Exception) {
            Log.e(TAG, "销毁开屏广告异常", e)
        }
    }
}
