// Stand-in for a kotlinx-coroutines internal (obfuscated name) that resumes a suspended
// continuation without dispatch on a given dispatcher.
package kotlinx.coroutines

class g(private val continuation: CancellableContinuation<Unit>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun k(dispatcher: CoroutineDispatcher) {
        with(continuation) { dispatcher.resumeUndispatched(Unit) }
    }
}
