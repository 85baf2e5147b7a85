// Stand-in for kotlinx-coroutines' select (an obfuscated internal): the first clause to try it
// wins and completes the outcome with itself and its result; later clauses get false.
package kotlinx.coroutines.selects

import kotlinx.coroutines.CompletableDeferred

class f_2 {
    val outcome = CompletableDeferred<Pair<Any, Any?>>()

    fun c(clause: Any, result: Any?): Boolean = outcome.complete(clause to result)
}
