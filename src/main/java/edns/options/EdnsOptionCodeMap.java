/*
 * Maps each Edns.OptionCode ordinal to an int case number, which is 1 for NSID and 0 for all
 * others.
 */
package edns.options;

import org.minidns.edns.Edns;

public abstract class EdnsOptionCodeMap {
    public static final int[] optionCodeCases = new int[Edns.OptionCode.values().length];

    static {
        // NoSuchFieldError is caught so the class still initialises if NSID is absent at runtime.
        try {
            optionCodeCases[Edns.OptionCode.NSID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
