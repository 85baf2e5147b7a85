/*
 * Runs on the manager's main-thread handler and reports one ad event code to the Dart side over
 * the manager's channel. XiaomiAdHandler posts codes 0 and 1 itself. Code 4 sends two calls,
 * onAdClosed and then onAdFinished, and any code other than 0 to 5 reports onAdLoaded.
 */
package app.xiaomi.ads

class EventNotifier(
    private val manager: XiaomiAdManager,
    private val event: Int // 0=SDK未初始化, 1=无法找到广告容器, 2=广告点击, 3=渲染失败, 4=广告关闭和完成, 5=广告展示, 其他=广告加载成功
) : Runnable {

    override fun run() {
        when (event) {
            0 -> manager.channel.invokeMethod("onAdFailed", "SDK未初始化")
            1 -> manager.channel.invokeMethod("onAdFailed", "无法找到广告容器")
            2 -> manager.channel.invokeMethod("onAdClicked", null)
            3 -> manager.channel.invokeMethod("onAdFailed", "渲染失败")
            4 -> {
                manager.channel.invokeMethod("onAdClosed", null)
                manager.channel.invokeMethod("onAdFinished", null)
            }
            5 -> manager.channel.invokeMethod("onAdShown", null)
            else -> manager.channel.invokeMethod("onAdLoaded", "广告加载成功")
        }
    }
}
