/*
 * Each method appends the result of s.d(bytes, key) to the builder, then the value when one is
 * given. The join forms return the builder's whole text, including anything it already held, while
 * append returns nothing. The builder is changed in every case, so a caller reusing it sees the
 * added text.
 */
package com.umeng.analytics.pro;

import ijiami_1011.s.s.s;

/** Appends hidden text, and a value where one is given, to a builder; join also gives its text. */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(byte[] bytes, String key, StringBuilder builder, String value) {
        return builder.append(s.d(bytes, key)).append(value).toString();
    }

    public static String join(byte[] bytes, String key, StringBuilder builder) {
        return builder.append(s.d(bytes, key)).toString();
    }

    public static String join(byte[] bytes, String key, StringBuilder builder, int value) {
        return builder.append(s.d(bytes, key)).append(value).toString();
    }

    public static void append(byte[] bytes, String key, StringBuilder builder, int value) {
        builder.append(s.d(bytes, key)).append(value);
    }
}
