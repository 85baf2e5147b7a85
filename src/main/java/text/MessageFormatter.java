/*
 * Appends the result of s.d on the bytes and key, then the error's message, to the builder and
 * returns its text.
 */
package text;

import ijiami_1011.s.s.s;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** Appends hidden text and the error's message to the builder and gives its text. */
    public static String format(byte[] bytes, String key, StringBuilder builder, Exception error) {
        return builder.append(s.d(bytes, key)).append(error.getMessage()).toString();
    }
}
