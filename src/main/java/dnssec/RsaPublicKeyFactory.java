/*
 * Builds a Java RSA public key from a record's key data. parsePublicKey reads a length-prefixed
 * exponent and takes the remaining key bytes as the modulus. It passes both to the keyFactory
 * inherited from DnssecKeyFactory, which this class sets up with "RSA". Read failures and key-spec
 * failures become DnssecValidationFailedException subtypes.
 */
package dnssec;

import records.DnskeyRecord;
import records.KeyInputRecord;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.RSAPublicKeySpec;

import org.minidns.dnssec.DnssecValidationFailedException;

/**
 * Factory for RSA Dnskeys.
 */
public final class RsaPublicKeyFactory extends DnssecKeyFactory {

    public RsaPublicKeyFactory(String prefix) throws NoSuchAlgorithmException {
        super("RSA", prefix);
    }

    @Override
    public final PublicKey parsePublicKey(KeyInputRecord dnskey)
            throws DnssecValidationFailedException.DataMalformedException,
            DnssecValidationFailedException.DnssecInvalidKeySpecException {
        byte[] keyBytes = dnskey.key;
        DataInputStream dataInputStream = dnskey.getKeyStream();

        BigInteger exponent;
        BigInteger modulus;
        try {
            // The exponent length takes one byte, or a zero byte followed by two length bytes.
            int exponentLength = dataInputStream.readUnsignedByte();
            // offset counts the prefix bytes already read, so the modulus size can be derived
            // below.
            int offset = 1;
            if (exponentLength == 0) {
                exponentLength = dataInputStream.readUnsignedShort();
                offset = 3;
            }
            byte[] exponentBytes = new byte[exponentLength];
            dataInputStream.readFully(exponentBytes);
            // Signum 1 reads the bytes as an unsigned big-endian value, so a high first bit does
            // not make it negative.
            exponent = new BigInteger(1, exponentBytes);
            // The modulus is the rest of the key. For example, 132 key bytes starting with 3 give
            // offset 1, a 3-byte exponent and 132 - 4 = 128 modulus bytes.
            byte[] modulusBytes = new byte[keyBytes.length - (offset + exponentLength)];
            dataInputStream.readFully(modulusBytes);
            modulus = new BigInteger(1, modulusBytes);
        } catch (IOException e) {
            throw new DnssecValidationFailedException.DataMalformedException(e, keyBytes.clone());
        }

        try {
            KeySpec keySpec = new RSAPublicKeySpec(modulus, exponent);
            return keyFactory.generatePublic(keySpec);
        } catch (InvalidKeySpecException e) {
            throw new DnssecValidationFailedException.DnssecInvalidKeySpecException(e);
        }

    }

    @Override
    public final byte[] getKeyBytes(DnskeyRecord dnskey) {
        // Returns a copy, so callers cannot change the record's array.
        return dnskey.keyBytes.clone();
    }

}
