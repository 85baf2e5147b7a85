/*
 * Abstract base whose static block constructs a ReliableDnsClient when the class first
 * initialises.
 */
package dns.resolver;

import org.minidns.iterative.ReliableDnsClient;

public abstract class ResolverBase {
    static {
        new ReliableDnsClient();
    }
}
