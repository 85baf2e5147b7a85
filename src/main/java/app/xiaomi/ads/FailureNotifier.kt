/*
 * Reports an exception as onAdFailed with a prefix chosen by source, 0 for initialize and any
 * other value for loadSplash. A null exception message shows as the text null.
 */
package app.xiaomi.ads

class FailureNotifier(
    private val manager: XiaomiAdManager,
    private val error: Exception,
    private val source: Int // 0=initialize, 其他=loadSplash
) : Runnable {

    override fun run() {
        val message = when (source) {
            0 -> "初始化异常: ${error.message}"
            else -> "加载异常: ${error.message}"
        }
        manager.channel.invokeMethod("onAdFailed", message)
    }
}
