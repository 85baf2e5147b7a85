// Stand-in for a Kotlin runtime helper (obfuscated name): hands an exception to kotlinx-coroutines'
// handler for the context.
package kotlin.jvm.internal;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

public final class o {
    private o() {
    }

    public static void C(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
