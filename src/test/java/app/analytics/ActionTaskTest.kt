/*
 * Robolectric tests for coroutine dispatch: h_2 wrapped around a counting base dispatcher, a
 * continuation resumed through ActionTask on the Handler-backed dispatcher from c, and a timeout
 * race between a_2 and f_2. The shadowed main looper's paused clock decides when delayed work
 * runs, so each step is checked after an explicit idle.
 */
package app.analytics

import android.os.Handler
import android.os.Looper
import java.time.Duration
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.c
import kotlinx.coroutines.delay
import kotlinx.coroutines.internal.h_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.a_2
import kotlinx.coroutines.selects.f_2
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionTaskTest {
    private val looper = shadowOf(Looper.getMainLooper())

    @Test
    fun limitedDispatcherRunsQueuedTasksInOrderAndHandsBackAfterSixteen() {
        val executor = Executors.newSingleThreadExecutor()
        val baseDispatches = AtomicInteger()
        val base = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                baseDispatches.incrementAndGet()
                executor.execute(block)
            }
        }
        val limited = h_2(base)
        val order = Collections.synchronizedList(mutableListOf<Int>())
        val hold = CountDownLatch(1)
        val done = CountDownLatch(1)
        // Blocks the single executor thread so all twenty dispatches queue up before any runs,
        // which keeps the base dispatch count fixed.
        executor.execute { hold.await() }
        for (i in 0 until 20) {
            limited.dispatch(EmptyCoroutineContext, Runnable {
                order += i
                // The expected order 0..19 means a throwing task must not stop the ones after it.
                if (i == 5) throw IllegalStateException("task 5")
                if (i == 19) done.countDown()
            })
        }
        hold.countDown()
        // Bounds the wait so a stalled queue fails the test instead of hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        assertEquals((0 until 20).toList(), order)
        // One start, then one hand-back after the first 16 tasks.
        assertEquals(2, baseDispatches.get())
        executor.shutdown()
    }

    @Test
    fun delayOnTheHandlerDispatcherResumesThroughActionTask() {
        val steps = mutableListOf<String>()
        val dispatcher = c(Handler(Looper.getMainLooper()))
        var suspended: CancellableContinuation<Unit>? = null
        CoroutineScope(dispatcher).launch {
            steps += "start"
            // The delay is held until the looper's clock moves on by 100 ms.
            delay(100)
            steps += "after delay"
            suspendCancellableCoroutine<Unit> { suspended = it }
            steps += "resumed"
        }
        // Runs the launch up to the delay.
        looper.idle()
        assertEquals(listOf("start"), steps)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(listOf("start", "after delay"), steps)
        // Off the main looper an undispatched resume runs the rest at once; a dispatched one would wait for the Handler.
        val other = Thread { ActionTask(1, dispatcher, suspended).run() }
        // join makes the resumed step visible before the assertion.
        other.start()
        other.join()
        assertEquals(listOf("start", "after delay", "resumed"), steps)
    }

    @Test
    fun selectTimeoutWinsOnlyWhenFirst() {
        val handler = Handler(Looper.getMainLooper())
        val timedOut = f_2()
        val timeout = a_2(50)
        var outcome: Pair<Any, Any?>? = null
        // Unconfined starts the await on this thread, so outcome is set as soon as the deferred
        // completes.
        CoroutineScope(Dispatchers.Unconfined).launch { outcome = timedOut.outcome.await() }
        timeout.schedule(timedOut, handler)
        looper.idleFor(Duration.ofMillis(50))
        assertEquals(timeout to Unit, outcome)
        // The assertion expects c to refuse a clause once the timeout has won.
        assertFalse(timedOut.c("late clause", 1))

        val answered = f_2()
        a_2(50).schedule(answered, handler)
        // Here the clause comes first, so the expected results flip: c accepts it, and after the
        // later timeout a second clause is refused.
        assertTrue(answered.c("early clause", 1))
        looper.idleFor(Duration.ofMillis(50))
        assertFalse(answered.c("late clause", 2))
    }
}
