// Stand-in for kotlinx-coroutines-android's Handler dispatcher (an obfuscated internal): runs
// blocks on an Android Handler; a delay posts the app's ActionTask to resume the continuation.
package kotlinx.coroutines.android

import android.os.Handler
import android.os.Looper
import app.analytics.ActionTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
class c(private val handler: Handler) : CoroutineDispatcher(), Delay {
    /**
     * Behaves like the immediate variant; the library's default dispatcher always returns true.
     */
    override fun isDispatchNeeded(context: CoroutineContext) = Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
        val resume = ActionTask(2, continuation, this)
        // The library caps this delay, but this stub does not.
        handler.postDelayed(resume, timeMillis)
        continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
    }
}
