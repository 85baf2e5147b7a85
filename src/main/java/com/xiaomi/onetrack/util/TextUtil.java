/*
 * Treats both null and the empty string as empty.
 */
package com.xiaomi.onetrack.util;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }
}
