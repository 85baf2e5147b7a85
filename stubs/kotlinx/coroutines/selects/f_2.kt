// Stand-in for kotlinx-coroutines' select (an obfuscated internal): the first clause to try it
// wins; later clauses get false.
package kotlinx.coroutines.selects

import java.util.concurrent.atomic.AtomicReference

class f_2 {
    private val winner = AtomicReference<Any?>(null)

    fun c(clause: Any, result: Any?): Boolean = winner.compareAndSet(null, clause)
}
