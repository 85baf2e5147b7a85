/*
 * Lets ConfigFetcher.fetchIfNeeded be run as a Runnable, for example on TaskExecutor.
 */
package com.xiaomi.onetrack.config;

public final class ConfigUpdateTask implements Runnable {
    @Override
    public void run() {
        ConfigFetcher.fetchIfNeeded();
    }
}
