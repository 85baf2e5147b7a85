package dns.resolver;

import org.minidns.dnssec.DnssecClient;
import org.minidns.cache.LruCache;
import org.minidns.iterative.ReliableDnsClient;

public final class DnssecClients extends ResolverBase {
    /**
     * Built when the class loads; each further construction makes new clients.
     */
    public static final DnssecClients INSTANCE = new DnssecClients();
    public final DnssecClient dnssecClient;

    public DnssecClients() {
        super();
        // Each client gets its own new LruCache, so nothing is shared between
        // clients.
        this.dnssecClient = new DnssecClient(new LruCache());
        ReliableDnsClient iterativeClient = new DnssecClient(new LruCache());
        ReliableDnsClient.Mode mode2 = ReliableDnsClient.Mode.iterativeOnly;
        if (mode2 == null) {
            throw new IllegalArgumentException("Mode must not be null.");
        }
        iterativeClient.setMode(mode2);
        ReliableDnsClient recursiveClient = new DnssecClient(new LruCache());
        mode2 = ReliableDnsClient.Mode.recursiveOnly;
        if (mode2 == null) {
            throw new IllegalArgumentException("Mode must not be null.");
        }
        recursiveClient.setMode(mode2);
    }
}
