/*
 * Keeps one instance per process and a read position for walking the table in batches of up to 20.
 * nextBatch returns rows with ids above lastId and moves lastId to the last one returned. prepare
 * resets the position only after a pass has reached its end. The context comes from AppContext, so
 * AppContext.init must run before the first getInstance.
 */
package com.xiaomi.onetrack.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.event.record.EventItem;
import com.xiaomi.onetrack.upload.EventBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * The events waiting for upload, in an SQLite table: their data and how often their upload failed.
 * Batches are read in id order; a pass starts again once its last batch was read.
 */
public final class EventStore extends SQLiteOpenHelper {
    public static final String TABLE = "events";
    private static final int BATCH_SIZE = 20;
    private static EventStore instance;
    /**
     * 0 is below every AUTOINCREMENT id, so it means the start of a pass.
     */
    private int lastId;
    private boolean passEnded;

    private EventStore() {
        super(AppContext.getContext(), "onetrack_events.db", null, 1);
    }

    public static synchronized EventStore getInstance() {
        if (instance == null) {
            instance = new EventStore();
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so ids only grow and
        // the _id > lastId position never skips or repeats a newer row.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT NOT NULL, failures INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void prepare() {
        if (passEnded) {
            lastId = 0;
            passEnded = false;
        }
    }

    public synchronized EventBatch nextBatch() {
        List<EventItem> events = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[] {"_id", "data"}, "_id > ?",
                new String[] {String.valueOf(lastId)}, null, null, "_id", String.valueOf(BATCH_SIZE + 1))) {
            while (events.size() < BATCH_SIZE && cursor.moveToNext()) {
                events.add(new EventItem(cursor.getInt(0), cursor.getString(1)));
            }
            // With 45 rows from id 1, the first call returns ids 1 to 20 and finds row 21, so the
            // pass goes on. The third call returns 41 to 45; the loop ended because moveToNext
            // failed, this call fails too, and passEnded becomes true. An empty table gives an
            // empty, last batch.
            passEnded = !cursor.moveToNext();
        }
        if (!events.isEmpty()) {
            lastId = events.get(events.size() - 1).getId();
        }
        return new EventBatch(events, passEnded);
    }

    public void deleteEvents(ArrayList<Integer> ids) {
        // Each id gets its own placeholder bound as text, so ids 5, 7 and 9 give _id IN (?,?,?)
        // with arguments 5, 7 and 9.
        getWritableDatabase().delete(TABLE, "_id IN (" + placeholders(ids) + ")", args(ids));
    }

    public void markFailed(ArrayList<Integer> ids) {
        getWritableDatabase().execSQL("UPDATE " + TABLE + " SET failures = failures + 1 WHERE _id IN (" + placeholders(ids) + ")", args(ids));
    }

    public long getEventCount() {
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    private static String placeholders(List<Integer> ids) {
        return TextUtils.join(",", java.util.Collections.nCopies(ids.size(), "?"));
    }

    private static String[] args(List<Integer> ids) {
        String[] args = new String[ids.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = String.valueOf(ids.get(i));
        }
        return args;
    }
}
