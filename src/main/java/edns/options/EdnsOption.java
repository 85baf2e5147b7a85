/*
 * Base for EDNS options that holds the option code and raw data, and caches the subclass's
 * describe text for toString.
 */
package edns.options;

import org.minidns.edns.Edns;

public abstract class EdnsOption {
    public final byte[] optionData;
    public final int optionLength;
    public final int optionCode;
    public String outputCache;
    public String toStringCache;

    /**
     * The length is always data.length, so a null array throws NullPointerException.
     */
    public EdnsOption(int code, byte[] data) {
        this.optionCode = code;
        this.optionLength = data.length;
        this.optionData = data;
    }

    @Override
    public final String toString() {
        // describe runs only on the first call, and later calls return the same cached string.
        if (this.toStringCache == null) {
            this.toStringCache = describe().toString();
        }
        return this.toStringCache;
    }

    // Used by options whose code is NSID.
    public EdnsOption(byte[] data) {
        this.optionCode = Edns.OptionCode.NSID.asInt;
        this.optionLength = data.length;
        this.optionData = data;
    }

    public abstract StringBuilder formatData();

    public abstract Edns.OptionCode getCode();

    public abstract CharSequence describe();
}
