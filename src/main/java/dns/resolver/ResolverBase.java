package dns.resolver;

import dnsclient.ReliableClient;

public abstract class ResolverBase {
    static {
        // Runs once when the class loads, before any subclass instance is built.
        new ReliableClient(org.minidns.b.g);
    }
}
