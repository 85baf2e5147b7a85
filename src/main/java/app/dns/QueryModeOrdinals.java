/*
 * Builds a lookup from each minidns query mode's ordinal to case numbers 1 to 3, so a mode can be
 * switched on by array index.
 */
package app.dns;

import org.minidns.source.AbstractDnsDataSource;

/**
 * Maps each query mode's ordinal to a fixed case index.
 */
public abstract class QueryModeOrdinals {
    /**
     * Sized to the enum's constant count, so every ordinal is a valid index; unassigned slots stay
     * 0.
     */
    public static final int[] queryModeCases = new int[AbstractDnsDataSource.QueryMode.values().length];

    static {
        // Each guarded assignment skips a constant missing from the loaded enum, leaving its slot
        // 0.
        try {
            queryModeCases[AbstractDnsDataSource.QueryMode.dontCare.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            queryModeCases[AbstractDnsDataSource.QueryMode.udpTcp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            queryModeCases[AbstractDnsDataSource.QueryMode.tcp.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
