/*
 * Pairs a row's _id with its data text as nextBatch reads them; deleteEvents and markFailed take
 * that id back.
 */
package com.xiaomi.onetrack.event.record;

/** One stored event: its row id and its data. */
public final class EventItem {
    private final int id;
    private final String data;

    public EventItem(int id, String data) {
        this.id = id;
        this.data = data;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }
}
