/*
 * Runs the tracking library against a local HTTP server started once for the class. The server
 * logs each request as path and body, answers the config path with a fixed JSON document, and
 * gives status 500 to any body starting with bad. Its address reaches the library through the
 * onetrack.server system property, which the static initializer sets so that it exists before any
 * test runs. Each test reinitializes the app context and empties the log first.
 */
package com.xiaomi.onetrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.sun.net.httpserver.HttpServer;
import com.xiaomi.onetrack.app.AppContext;
import com.xiaomi.onetrack.config.ConfigFetcher;
import com.xiaomi.onetrack.config.ConfigHandler;
import com.xiaomi.onetrack.config.ConfigManager;
import com.xiaomi.onetrack.config.ConfigTask;
import com.xiaomi.onetrack.event.EventStore;
import com.xiaomi.onetrack.upload.ScheduleManager;
import com.xiaomi.onetrack.util.SharedPrefs;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hidden strings all read as empty text, so the server's JSON is keyed by "". */
@RunWith(RobolectricTestRunner.class)
public class OneTrackTest {
    /**
     * Synchronized because the server's handler adds to it from its own thread while the tests
     * read and clear it on the test thread.
     */
    private static final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private static final String CONFIG = "{\"\":{\"\":[{\"\":5}]}}";

    static {
        try {
            // Port 0 lets the system pick a free port, which is read back below for the property.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                received.add(exchange.getRequestURI().getPath() + " " + body);
                byte[] answer = exchange.getRequestURI().getPath().equals("/config") ? CONFIG.getBytes() : new byte[0];
                // A length of -1 means no body, which is what every path except the config one
                // sends.
                exchange.sendResponseHeaders(body.startsWith("bad") ? 500 : 200, answer.length == 0 ? -1 : answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            });
            server.start();
            System.setProperty("onetrack.server", "http://localhost:" + server.getAddress().getPort());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication(), "app-1");
        received.clear();
    }

    /**
     * Polls every 20 ms for at most 500 rounds, about 10 seconds, and returns quietly on timeout,
     * so the assertions after it report the failure.
     */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
        }
    }

    @Test
    public void fetchPostsItsFormAndStoresTheAnswerItsIntervalsComeFrom() throws Exception {
        assertEquals(Map.of(1, 1000, 2, 15000, 3, 900000), ConfigFetcher.getIntervals());
        ConfigFetcher.fetch();
        assertEquals(List.of("/config ="), received);
        assertEquals(new JSONObject(CONFIG).getJSONObject("").toString(), SharedPrefs.getConfigCache());
        // The next fetch must be more than 86,000,000 ms ahead, just under a day, and at most
        // 172,800,000 ms, which is 48 hours.
        long wait = SharedPrefs.getNextFetchTime() - System.currentTimeMillis();
        assertTrue(wait > 86_000_000L && wait <= 172_800_000L);
        // After the fetch the intervals come from the cached answer instead of the built-in
        // defaults checked above.
        assertEquals(Map.of(5, 5), ConfigFetcher.getIntervals());
    }

    @Test
    public void triggerNowUploadsDeletesTakenEventsAndMarksTheOthers() throws Exception {
        EventStore store = EventStore.getInstance();
        for (String data : new String[] {"ok-1", "bad-2", "ok-3"}) {
            ContentValues values = new ContentValues();
            values.put("data", data);
            store.getWritableDatabase().insert(EventStore.TABLE, null, values);
        }
        ScheduleManager.getInstance().triggerNow();
        // The taken events are deleted before the others are marked, so wait for the mark too.
        await(() -> received.size() == 3 && store.getEventCount() == 1
                && DatabaseUtils.queryNumEntries(store.getReadableDatabase(), EventStore.TABLE, "failures = 1") == 1);
        // Each event is posted on its own, in insertion order, and only bad-2 draws a 500.
        assertEquals(List.of("/upload ok-1", "/upload bad-2", "/upload ok-3"), received);
        // ok-1 and ok-3 were taken and deleted, while bad-2 stays as the only row, with a failure
        // count of 1.
        try (Cursor left = store.getReadableDatabase().query(EventStore.TABLE, new String[] {"data", "failures"},
                null, null, null, null, null)) {
            assertTrue(left.moveToFirst());
            assertEquals("bad-2", left.getString(0));
            assertEquals(1, left.getInt(1));
            assertFalse(left.moveToNext());
        }
    }

    @Test
    public void configManagerFallsBackWhereTheHiddenTableCannotBeRead() throws Exception {
        ConfigManager manager = ConfigManager.getInstance();
        // With an empty list and an unknown key, every getter below returns its fallback: null,
        // empty text, 0, a rate of 100, or the default passed in.
        manager.saveEntries(new ArrayList<>());
        manager.deleteEntry("k");
        assertNull(manager.getEntry("k"));
        assertEquals("", manager.getValue("k"));
        assertEquals(0, manager.getIntValue("k"));
        assertEquals(100, manager.getRate("k", "n"));
        assertTrue(manager.getBoolean("k", "n", "f", true));
        assertEquals(7L, manager.getLong("k", "n", "f", 7L));
        assertFalse(manager.getFlag("k", "f"));
        // getPercent keeps 50, caps 150 at 100, and gives 100 when the value is absent.
        assertEquals(50, ConfigManager.getPercent(new JSONObject("{\"\":50}")));
        assertEquals(100, ConfigManager.getPercent(new JSONObject("{\"\":150}")));
        assertEquals(100, ConfigManager.getPercent(new JSONObject()));
    }

    @Test
    public void configTaskSchedulesOneRefreshForAKeyWhoseIntervalGrew() throws Exception {
        JSONObject payload = new JSONObject("{\"\":[{\"\":5},{\"\":0}]}");
        new ConfigTask(ConfigHandler.getHandler(), payload).run();
        // One run schedules exactly one refresh, recorded under key 5; the payload's second entry
        // schedules nothing.
        assertEquals(Map.of("5", true), ConfigHandler.getScheduledMap());
        assertTrue(ConfigHandler.getHandler().hasMessages(0));
        ConfigHandler.getHandler().removeMessages(0);
        // With key 5 still in the shared map, a second run of the same payload posts no message,
        // even though the first message was removed.
        new ConfigTask(ConfigHandler.getHandler(), payload).run();
        assertFalse(ConfigHandler.getHandler().hasMessages(0));
        // The map is static, so clearing it keeps this scheduling from leaking into other tests.
        ConfigHandler.getScheduledMap().clear();
    }
}
