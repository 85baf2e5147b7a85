/*
 * Hashes the id's UTF-8 bytes with SHA-256 and writes each of the 32 digest bytes as two lowercase
 * hex digits, giving 64 characters.
 */
package com.xiaomi.onetrack.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A one-way encoding of an id before it is sent: its SHA-256 digest in hex. */
public final class IdEncoder {
    private IdEncoder() {
    }

    public static String encode(String id) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(id.getBytes(StandardCharsets.UTF_8))) {
                // For a negative byte, %02x adds 256, so -1 becomes ff, while 10 becomes 0a.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
