// Stand-in for kotlinx-coroutines' limited-parallelism dispatcher (an obfuscated internal): runs
// its queued tasks one worker at a time on the dispatcher it wraps, through the app's ActionTask.
package kotlinx.coroutines.internal

import app.analytics.ActionTask
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Parallelism is fixed at one here, whereas the library's limited dispatcher takes it as a
 * parameter.
 */
class h_2(@JvmField val b: CoroutineDispatcher) : CoroutineDispatcher() {
    private val queue = ConcurrentLinkedQueue<Runnable>()
    private val running = AtomicBoolean(false)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        queue.add(block)
        if (running.compareAndSet(false, true)) {
            val task = G() ?: return
            b.dispatch(this, ActionTask(this, task))
        }
    }

    /** The next queued task, or null once the queue is empty and the worker has stopped. */
    fun G(): Runnable? {
        while (true) {
            queue.poll()?.let { return it }
            running.set(false)
            if (queue.isEmpty() || !running.compareAndSet(false, true)) return null
        }
    }
}
