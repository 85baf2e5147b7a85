/*
 * Runs one of several small jobs chosen by kind, with the two slots first and second holding
 * different types for each kind. Kind 3 (built by the secondary constructor) runs queued Runnables
 * one after another, asking owner.G() for the next one until it returns null. Kinds 2 and 1 resume
 * a CancellableContinuation with Unit without dispatching, and kind 0 hands the value from ba.a
 * for a Context to an optional OnGetOaidListener. If a slot does not hold the type its kind
 * expects, the cast in run throws ClassCastException.
 */
package app.analytics

import android.content.Context
import com.umeng.analytics.pro.ba
import com.umeng.commonsdk.listener.OnGetOaidListener
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.h_2
import kotlinx.coroutines.android.c
import kotlinx.coroutines.selects.f_2
import kotlinx.coroutines.selects.a_2

@OptIn(ExperimentalCoroutinesApi::class, InternalCoroutinesApi::class)
class ActionTask(private val kind: Int, private var first: Any?, private val second: Any?) : Runnable {

    /**
     * Stores the task in first, because kind 3 replaces first with each next task, and stores the
     * owner in second.
     */
    constructor(owner: h_2, task: Runnable) : this(3, task, owner)

    override fun run() {
        when (kind) {
            3 -> {
                // 依次执行排队的任务，连续执行 16 个后若需要调度则交回调度器
                val owner = second as h_2
                // count is never reset, so after the first 16 tasks the dispatch check runs after
                // every further task.
                var count = 0
                while (true) {
                    try {
                        (first as Runnable).run()
                    } catch (th: Throwable) {
                        // A throwing task goes to handleCoroutineException and the loop goes on.
                        handleCoroutineException(EmptyCoroutineContext, th)
                    }
                    first = owner.G() ?: return
                    // Trace: after task 1 runs and a next task is fetched, count is 1; after task
                    // 16 it becomes 16, so the check first runs before task 17.
                    if (++count < 16) continue
                    val dispatcher: CoroutineDispatcher = owner.b
                    if (dispatcher.isDispatchNeeded(owner)) {
                        // Re-posts this same object, with first already holding the fetched task,
                        // so that task runs first when the dispatcher resumes the loop.
                        dispatcher.dispatch(owner, this)
                        return
                    }
                }
            }
            // The continuation is in first and the receiver of resumeUndispatched is in second;
            // kind 1 uses the opposite slots.
            2 -> with(first as CancellableContinuation<Unit>) { (second as c).resumeUndispatched(Unit) }
            1 -> with(second as CancellableContinuation<Unit>) { (first as CoroutineDispatcher).resumeUndispatched(Unit) }
            0 -> {
                // The listener slot may be null, and then the value is fetched but not passed on.
                val oaid = ba.a(first as Context)
                (second as OnGetOaidListener?)?.onGetOaid(oaid)
            }
            else -> (first as f_2).c(second as a_2, Unit)
        }
    }
}
