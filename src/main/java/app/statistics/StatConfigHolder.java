/*
 * Shares one static a_2 instance, built at class initialization with null.
 */
package app.statistics;

import com.umeng.commonsdk.statistics.internal.a_2;

public abstract class StatConfigHolder {
    public static final a_2 config = new a_2(null);
}
