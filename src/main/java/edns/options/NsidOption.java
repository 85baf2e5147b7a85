/*
 * EDNS option with the NSID code that shows its data as hex in formatData and as ASCII text in
 * describe.
 */
package edns.options;

import java.nio.charset.StandardCharsets;

import org.minidns.edns.Edns;

import org.minidns.util.Hex;

public final class NsidOption
        extends EdnsOption {
    @Override
    public final StringBuilder formatData() {
        return Hex.from(this.optionData);
    }

    @Override
    public final Edns.OptionCode getCode() {
        return Edns.OptionCode.NSID;
    }

    @Override
    public final CharSequence describe() {
        // The bytes {0x61, 0x62} give the NSID constant's string form followed by ": ab", while
        // formatData gives the hex digits 6162.
        return Edns.OptionCode.NSID + ": " + new String(this.optionData, StandardCharsets.US_ASCII);
    }

    static {
        new NsidOption(new byte[0]);
    }

    public NsidOption(byte[] byArray) {
        super(byArray);
    }
}
