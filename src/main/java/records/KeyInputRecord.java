/*
 * Wraps DNSKEY key bytes; getKeyStream gives a fresh DataInputStream over them on each call, so
 * every read starts at the first byte.
 */
package records;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/** The key data of a DNSKEY record, as a key factory reads it. */
public class KeyInputRecord {
    public final byte[] key;

    public KeyInputRecord(byte[] key) {
        this.key = key;
    }

    public DataInputStream getKeyStream() {
        return new DataInputStream(new ByteArrayInputStream(key));
    }
}
