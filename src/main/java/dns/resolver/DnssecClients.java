package dns.resolver;

import dnsclient.ReliableClient;

import org.minidns.dnssec.DnssecClient;
import org.minidns.iterative.ReliableDnsClient$Mode;

public final class DnssecClients extends ResolverBase {
    /**
     * Built when the class loads; each further construction makes new clients.
     */
    public static final DnssecClients INSTANCE = new DnssecClients();
    public final DnssecClient dnssecClient;

    public DnssecClients() {
        super();
        // Each client gets its own new org.minidns.cache.a_2, so nothing is shared between
        // clients.
        this.dnssecClient = new DnssecClient(new org.minidns.cache.a_2());
        ReliableClient iterativeClient = new DnssecClient(new org.minidns.cache.a_2());
        ReliableDnsClient$Mode mode2 = ReliableDnsClient$Mode.iterativeOnly;
        if (mode2 == null) {
            throw new IllegalArgumentException("Mode must not be null.");
        }
        iterativeClient.mode = mode2;
        ReliableClient recursiveClient = new DnssecClient(new org.minidns.cache.a_2());
        mode2 = ReliableDnsClient$Mode.recursiveOnly;
        if (mode2 == null) {
            throw new IllegalArgumentException("Mode must not be null.");
        }
        recursiveClient.mode = mode2;
    }
}
