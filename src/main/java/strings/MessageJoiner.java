/*
 * Appends the result of s.d on the bytes and key, then the error, to the caller's builder and
 * returns the builder's whole text.
 */
package strings;

import ijiami_1011.s.s.s;

/** Appends hidden text and an error to a builder and gives its text. */
public final class MessageJoiner {
    private MessageJoiner() {
    }

    public static String joinThrowable(byte[] bytes, String key, StringBuilder builder, Throwable error) {
        return builder.append(s.d(bytes, key)).append(error).toString();
    }

    public static String joinException(byte[] bytes, String key, StringBuilder builder, Exception error) {
        return joinThrowable(bytes, key, builder, error);
    }
}
