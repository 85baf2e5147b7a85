/*
 * Turns a weight into a delay by looking it up in ConfigFetcher.getIntervals(). A missing entry
 * gives 0, and a found Integer widens to long.
 */
package com.xiaomi.onetrack.config;

public final class RetryPolicy {
    private RetryPolicy() {
    }

    /** The interval the config holds for this weight, 0 when none. */
    public static long getDelay(int weight) {
        Integer interval = ConfigFetcher.getIntervals().get(weight);
        return interval == null ? 0L : interval;
    }
}
