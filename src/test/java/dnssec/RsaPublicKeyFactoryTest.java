/*
 * Checks that the RSA key parser reads a DNSKEY public key field built by hand from a freshly
 * generated 1024-bit key, in both ways of writing the exponent length. It also checks that a field
 * too short for its stated exponent is rejected, with its bytes kept in the exception.
 */
package dnssec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import org.junit.Test;
import org.minidns.dnssec.DnssecValidationFailedException;
import records.KeyInputRecord;

public class RsaPublicKeyFactoryTest {
    private final RsaPublicKeyFactory factory;
    private final RSAPublicKey key;

    public RsaPublicKeyFactoryTest() throws Exception {
        factory = new RsaPublicKeyFactory("RSA/SHA-256");
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        key = (RSAPublicKey) generator.generateKeyPair().getPublic();
    }

    /**
     * toByteArray adds a leading 0 sign byte when the top bit is set, as for a full 1024-bit
     * modulus, which gives 129 bytes; dropping it leaves the 128 magnitude bytes.
     */
    private static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    private byte[] dnskey(boolean longForm) {
        byte[] exponent = unsigned(key.getPublicExponent());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // In the long form a 0 byte comes first, then the length in two bytes. write keeps only
        // the low 8 bits, so a 3-byte exponent such as 65537 starts 00 00 03, against 03 in the
        // short form.
        if (longForm) {
            out.write(0);
            out.write(exponent.length >> 8);
        }
        out.write(exponent.length);
        out.writeBytes(exponent);
        out.writeBytes(unsigned(key.getModulus()));
        return out.toByteArray();
    }

    @Test
    public void parsesBothExponentLengthForms() throws Exception {
        for (boolean longForm : new boolean[] {false, true}) {
            RSAPublicKey parsed = (RSAPublicKey) factory.parsePublicKey(new KeyInputRecord(dnskey(longForm)));
            assertEquals(key.getModulus(), parsed.getModulus());
            assertEquals(key.getPublicExponent(), parsed.getPublicExponent());
        }
    }

    @Test
    public void truncatedKeyIsMalformed() {
        // A length byte of (byte) 200 announces far more exponent bytes than the three that
        // follow.
        byte[] truncated = {(byte) 200, 1, 0, 1};
        DnssecValidationFailedException.DataMalformedException e = assertThrows(
                DnssecValidationFailedException.DataMalformedException.class,
                () -> factory.parsePublicKey(new KeyInputRecord(truncated)));
        assertEquals(Arrays.toString(truncated), Arrays.toString(e.getData()));
    }
}
