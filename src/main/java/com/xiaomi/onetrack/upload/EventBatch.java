/*
 * Carries what EventStore.nextBatch read: the events in id order and the end-of-pass flag.
 */
package com.xiaomi.onetrack.upload;

import com.xiaomi.onetrack.event.record.EventItem;

import java.util.List;

/** One batch of stored events; isLast when no stored event follows it. */
public final class EventBatch {
    public final List<EventItem> events;
    public final boolean isLast;

    public EventBatch(List<EventItem> events, boolean isLast) {
        this.events = events;
        this.isLast = isLast;
    }
}
