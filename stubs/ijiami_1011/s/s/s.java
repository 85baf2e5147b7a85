// Stand-in for the string-hiding runtime: decodes nothing, and gives the bytes as they are, as text.
package ijiami_1011.s.s;

import java.nio.charset.StandardCharsets;

public final class s {
    private s() {
    }

    public static String d(byte[] bytes, String key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
