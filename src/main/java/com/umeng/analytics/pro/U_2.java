package com.umeng.analytics.pro;

import ijiami_1011.s.s.s;

/** Appends hidden text, and a value where one is given, to a builder. */
public final class U_2 {
    private U_2() {
    }

    public static String i(byte[] bytes, String key, StringBuilder builder, String value) {
        return builder.append(s.d(bytes, key)).append(value).toString();
    }

    public static String g(byte[] bytes, String key, StringBuilder builder) {
        return builder.append(s.d(bytes, key)).toString();
    }

    public static String h(byte[] bytes, String key, StringBuilder builder, int value) {
        return builder.append(s.d(bytes, key)).append(value).toString();
    }

    public static void p(byte[] bytes, String key, StringBuilder builder, int value) {
        builder.append(s.d(bytes, key)).append(value);
    }
}
