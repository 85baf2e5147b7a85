/*
 * Sends a deferred reply to a Flutter result. Type 0 answers true, and every other type, including
 * 1 and 2, answers null.
 */
package app.xiaomi.ads

import io.flutter.plugin.common.MethodChannel

class ResultReplier(
    private val result: MethodChannel.Result,
    private val type: Int // 0=success(true), 其他=success(null)
) : Runnable {

    override fun run() {
        when (type) {
            0 -> result.success(true)
            1 -> result.success(null)
            2 -> result.success(null)
            else -> result.success(null)
        }
    }
}
