/*
 * Option for codes with no dedicated class, where both formatData and describe give the data as
 * hex.
 */
package edns.options;

import org.minidns.edns.Edns;

import org.minidns.util.Hex;

public final class UnknownOption
        extends EdnsOption {
    @Override
    public final StringBuilder formatData() {
        return Hex.from(this.optionData);
    }

    @Override
    public final Edns.OptionCode getCode() {
        // Always reports UNKNOWN, even though optionCode keeps the numeric code passed to the
        // constructor.
        return Edns.OptionCode.UNKNOWN;
    }

    @Override
    public final CharSequence describe() {
        return Hex.from(this.optionData);
    }

    public UnknownOption(int n, byte[] byArray) {
        super(n, byArray);
    }
}
