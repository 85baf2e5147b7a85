/*
 * Replies false to a pending Flutter result, then sends onAdFailed with the message and numeric
 * code. A MethodChannel.Result accepts only one reply.
 */
package app.xiaomi.ads

import io.flutter.plugin.common.MethodChannel

class InitFailureNotifier(
    private val result: MethodChannel.Result,
    private val manager: XiaomiAdManager,
    private val message: String,
    private val code: Int
) : Runnable {

    override fun run() {
        result.success(false)
        manager.channel.invokeMethod("onAdFailed", "初始化失败: $message (code: $code)")
    }
}
