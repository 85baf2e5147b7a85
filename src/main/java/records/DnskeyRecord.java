/*
 * Holds a DNSKEY record's key bytes, stored as given without copying.
 */
package records;

/** The key bytes of a DNSKEY record. */
public class DnskeyRecord {
    public final byte[] keyBytes;

    public DnskeyRecord(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }
}
