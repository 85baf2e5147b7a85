/*
 * Builds a DnssecClient backed by its own LruCache and exposes it through the INSTANCE singleton.
 */
package dns.resolver;

import org.minidns.dnssec.DnssecClient;
import org.minidns.cache.LruCache;
import org.minidns.iterative.ReliableDnsClient;

public final class DnssecClients extends ResolverBase {
    /**
     * Created during class initialisation, after the superclass static block has run.
     */
    public static final DnssecClients INSTANCE = new DnssecClients();
    /**
     * The one client kept after construction, reached as INSTANCE.dnssecClient.
     */
    public final DnssecClient dnssecClient;

    public DnssecClients() {
        super();
        // Each client gets its own new LruCache, so nothing is shared between
        // clients.
        this.dnssecClient = new DnssecClient(new LruCache());
        ReliableDnsClient iterativeClient = new DnssecClient(new LruCache());
        iterativeClient.setMode(ReliableDnsClient.Mode.iterativeOnly);
        ReliableDnsClient recursiveClient = new DnssecClient(new LruCache());
        recursiveClient.setMode(ReliableDnsClient.Mode.recursiveOnly);
    }
}
