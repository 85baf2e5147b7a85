/*
 * Checks EDNS option objects and two lookup tables. NSID and unknown options keep their codes,
 * lengths and text forms, the ordinal arrays give each enum constant its case number, and each
 * DnssecClients instance gets a cache of its own.
 */
package edns.options;

import static org.junit.Assert.assertEquals;

import app.dns.QueryModeOrdinals;
import dns.resolver.DnssecClients;

import org.junit.Test;
import org.minidns.cache.LruCache;
import org.minidns.edns.Edns;
import org.minidns.source.AbstractDnsDataSource.QueryMode;

public class EdnsOptionTest {
    @Test
    public void nsidOptionGivesItsTextAndHex() {
        NsidOption option = new NsidOption("ns1".getBytes());
        assertEquals(Edns.OptionCode.NSID, option.getCode());
        assertEquals(Edns.OptionCode.NSID.asInt, option.optionCode);
        assertEquals("NSID: ns1", option.toString());
        // Each byte prints as two hex digits and a space: n, s and 1 are 0x6e, 0x73 and 0x31.
        assertEquals("6e 73 31 ", option.formatData().toString().toLowerCase());
    }

    @Test
    public void unknownOptionKeepsItsCodeAndShowsHex() {
        // The code reads UNKNOWN, while the raw 65001 is kept in optionCode.
        UnknownOption option = new UnknownOption(65001, new byte[] {0x0a, (byte) 0xff});
        assertEquals(Edns.OptionCode.UNKNOWN, option.getCode());
        assertEquals(65001, option.optionCode);
        assertEquals(2, option.optionLength);
        assertEquals("0a ff ", option.toString().toLowerCase());
    }

    @Test
    public void enumMapsGiveEachConstantItsCase() {
        assertEquals(1, EdnsOptionCodeMap.optionCodeCases[Edns.OptionCode.NSID.ordinal()]);
        // UNKNOWN has no case and keeps the array's default 0, while the cases are numbered from
        // 1.
        assertEquals(0, EdnsOptionCodeMap.optionCodeCases[Edns.OptionCode.UNKNOWN.ordinal()]);
        assertEquals(1, QueryModeOrdinals.queryModeCases[QueryMode.dontCare.ordinal()]);
        assertEquals(2, QueryModeOrdinals.queryModeCases[QueryMode.udpTcp.ordinal()]);
        assertEquals(3, QueryModeOrdinals.queryModeCases[QueryMode.tcp.ordinal()]);
    }

    @Test
    public void dnssecClientsAreBuiltWithTheirOwnCaches() {
        DnssecClients other = new DnssecClients();
        assertEquals(LruCache.class, DnssecClients.INSTANCE.dnssecClient.getCache().getClass());
        // Compares by identity, so the check fails if both clients share one cache object.
        assertEquals(false, other.dnssecClient.getCache() == DnssecClients.INSTANCE.dnssecClient.getCache());
    }
}
