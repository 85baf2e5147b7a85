/*
 * Base for turning DNSKEY record data into a PublicKey: each subclass fixes a JCA algorithm and a
 * prefix, and implements parsing and key-byte extraction.
 */
package dnssec;

import records.DnskeyRecord;
import records.KeyInputRecord;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import org.minidns.dnssec.DnssecValidationFailedException;

/**
 * Base of the DNSKEY public key factories: holds a key factory for the algorithm.
 */
public abstract class DnssecKeyFactory {
    public final KeyFactory keyFactory;
    public final String prefix;

    public DnssecKeyFactory(String algorithm, String prefix) throws NoSuchAlgorithmException {
        // getInstance throws NoSuchAlgorithmException when no provider supports the algorithm, so
        // construction fails instead of leaving a null factory.
        this.keyFactory = KeyFactory.getInstance(algorithm);
        this.prefix = prefix;
    }

    public abstract PublicKey parsePublicKey(KeyInputRecord dnskey)
            throws DnssecValidationFailedException.DataMalformedException,
            DnssecValidationFailedException.DnssecInvalidKeySpecException;

    public abstract byte[] getKeyBytes(DnskeyRecord dnskey);
}
