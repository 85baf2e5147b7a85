/*
 * Abstract base holding one public, mutable minidns query mode, null until assigned.
 */
package app.dns;

import org.minidns.source.AbstractDnsDataSource;

public abstract class QueryModeHolder {
    public AbstractDnsDataSource.QueryMode queryMode;
}
