/*
 * Deletes a key's rows from the config database on whichever thread runs it, through
 * ConfigManager.getDbHelper; errors are printed, not thrown, so deleteEntry's wait returns
 * normally.
 */
package com.xiaomi.onetrack.config;

import ijiami_1011.s.s.s;

public class DeleteTask implements Runnable {
    public final String key;
    public final ConfigManager owner;

    public DeleteTask(ConfigManager configManager, String key) {
        this.owner = configManager;
        this.key = key;
    }

    @Override
    public void run() {
        try {
            ConfigManager.getDbHelper(this.owner).getWritableDatabase().delete(s.d(new byte[0], ""), s.d(new byte[0], ""), new String[]{this.key});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
