/*
 * Defers writing the entries through ConfigManager.writeEntriesOf until run. It keeps the list
 * itself, so entries added or changed before run are included.
 */
package com.xiaomi.onetrack.config;

import java.util.ArrayList;

public final class SaveTask implements Runnable {
    private final ConfigManager owner;
    private final ArrayList<ConfigEntry> entries;

    public SaveTask(ConfigManager owner, ArrayList<ConfigEntry> entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public void run() {
        ConfigManager.writeEntriesOf(owner, entries);
    }
}
