/*
 * Shares one static StatTracer, built at class initialization with null.
 */
package app.statistics;

import com.umeng.commonsdk.statistics.internal.StatTracer;

public abstract class StatTrackerHolder {
    public static final StatTracer statTracer = new StatTracer(null);
}
