/*
 * Static helpers: wrapError packs a Throwable into a three-entry list, and easeOut gives cubic
 * ease-out progress.
 */
package kotlin.jvm.internal;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

public final class n {
    private n() {
    }

    /** The channel's error envelope: the error's class name, its message, its cause and stack trace. */
    public static ArrayList<Object> wrapError(Throwable error) {
        StringWriter stackTrace = new StringWriter();
        error.printStackTrace(new PrintWriter(stackTrace));
        ArrayList<Object> envelope = new ArrayList<>(3);
        envelope.add(error.getClass().getSimpleName());
        // This entry may be null when the error has no message.
        envelope.add(error.getMessage());
        envelope.add("Cause: " + error.getCause() + ", Stacktrace: " + stackTrace);
        return envelope;
    }

    /** Cubic ease-out from 0 by change over duration, at time. */
    public static float easeOut(float time, float change, float duration) {
        float progress = time / duration - 1f;
        // Example: time 250, change 100 and duration 500 give progress -0.5 and cube -0.125, so
        // the result is 87.5; time 0 gives 0.
        return change * (progress * progress * progress + 1f);
    }
}
