/*
 * Robolectric tests that drive small callback and task classes and check their effects through
 * ShadowLog entries under fixed tags. Work posted to the main looper only runs on idle() or
 * idleFor, so each test flushes it before asserting. The OAID tests read back the shared
 * preferences file named by i_2.a.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;


import app.statistics.ImprintPreProcessor;
import com.umeng.analytics.pro.ba;
import com.umeng.commonsdk.statistics.idtracking.i_2;
import monitor.NetworkStateCallback;
import monitor.TargetHandler;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsGlueTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Messages logged under the tag, in logging order.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Runs every message due now on the paused main looper; delayed ones still wait.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void configReadyForwardsTheConfigAndOnlyLogsANullOne() throws Exception {
        ConfigReadyListener listener = new ConfigReadyListener(new com.umeng.commonsdk.internal.c(context));
        // A null config is expected to log a warning only, so the forwarding tag gets just the
        // second config.
        listener.onConfigReady(null);
        listener.onConfigReady(new JSONObject("{\"a\":1}"));
        idle();
        assertEquals(List.of("onConfigReady: empty config!", "onConfigReady:{\"a\":1}"), logs("MobclickRT"));
        assertEquals(List.of("message 201: {\"a\":1}"), logs("UMCCG"));
    }

    @Test
    public void messageSendSendsItsEventAndUnregisters() {
        MessageSendCallback callback = new MessageSendCallback(new com.umeng.commonsdk.internal.c(context));
        callback.onMessageSend();
        idle();
        assertEquals(List.of("event 32790: null"), logs("UMEventSink"));
        // The callback is expected to unregister itself, which is logged with its own toString.
        assertEquals(List.of("removeMessageSendListener " + callback), logs("UMConfigure"));
    }

    @Test
    public void oaidSaveStoresTheIdItsTimeAndTheHonorCopy() {
        // The id comes from Settings.Secure under the key ba.SETTING.
        Settings.Secure.putString(context.getContentResolver(), ba.SETTING, "oaid-1");
        // With this manufacturer, a second copy under the honor key is expected.
        ShadowBuild.setManufacturer("HONOR");
        new OaidSaveTask(context, true).run();
        SharedPreferences sp = context.getSharedPreferences(i_2.a, 0);
        assertEquals("oaid-1", sp.getString("key_umeng_sp_oaid", null));
        assertEquals("oaid-1", sp.getString("key_umeng_sp_honor_oaid", null));
        // The time is stored as text; it only has to parse and be non-negative.
        assertTrue(Long.parseLong(sp.getString("key_umeng_sp_oaid_required_time", null)) >= 0);
        assertEquals(List.of("removeInterruptFlag"), logs("UMConfigure"));
    }

    @Test
    public void oaidSaveWithoutAnIdStoresEmptyTextOnly() {
        ShadowBuild.setManufacturer("Xiaomi");
        // With no id in settings, an empty string is stored, and neither the time, the extra copy
        // nor the interrupt-flag removal follows.
        new OaidSaveTask(context, false).run();
        SharedPreferences sp = context.getSharedPreferences(i_2.a, 0);
        assertEquals("", sp.getString("key_umeng_sp_oaid", null));
        assertNull(sp.getString("key_umeng_sp_oaid_required_time", null));
        assertNull(sp.getString("key_umeng_sp_honor_oaid", null));
        assertTrue(logs("UMConfigure").isEmpty());
    }

    @Test
    public void actionTaskHandsTheFetchedIdToItsListener() {
        Settings.Secure.putString(context.getContentResolver(), ba.SETTING, "oaid-2");
        List<String> got = new ArrayList<>();
        new ActionTask(0, context, (com.umeng.commonsdk.listener.OnGetOaidListener) got::add).run();
        // A null listener is expected to be skipped without failing.
        new ActionTask(0, context, null).run();
        assertEquals(List.of("oaid-2"), got);
    }

    @Test
    public void imprintChangeReloadsSendsAndMarks() {
        // Expects true from the pre-processor, then three posted effects: the field switches
        // reload, event 32784 is sent and the imprint is marked.
        assertTrue(new ImprintPreProcessor(new com.umeng.commonsdk.statistics.internal.c(context))
                .onPreProcessImprintKey("k", "v"));
        idle();
        assertEquals(List.of("reload field switches"), logs("UMFieldManager"));
        assertEquals(List.of("event 32784: null"), logs("UMEventSink"));
        assertEquals(List.of("mark iscfg"), logs("UMImprint"));
    }

    @Test
    public void networkComingSendsAtOnceAndGoingAfterTwoSeconds() {
        NetworkStateCallback callback = new NetworkStateCallback(context);
        callback.onAvailable(null);
        idle();
        assertEquals(List.of("event 32803: null"), logs("UMEventSink"));
        callback.onLost(null);
        // The loss event waits 2000 ms: nothing has arrived at 1999 ms, and the second event comes
        // after one more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, logs("UMEventSink").size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, logs("UMEventSink").size());
    }

    @Test
    public void targetHandlerRoutesEachCodeByMode() {
        // The third argument picks the mode; in mode 0, four codes give three framework lines and
        // one ULog line.
        TargetHandler framework = new TargetHandler(null, Looper.getMainLooper(), 0);
        for (int what : new int[] {512, 274, 273, 275}) {
            framework.sendEmptyMessage(what);
        }
        // In mode 1, each code maps to its own letter, and both 512 and 1 end at h.
        TargetHandler stateless = new TargetHandler(null, Looper.getMainLooper(), 1);
        for (int what : new int[] {273, 274, 275, 512, 1}) {
            stateless.sendEmptyMessage(what);
        }
        idle();
        assertEquals(List.of("h: quit", "i: send", "g: process next, locked true"), logs("UMFramework"));
        assertEquals(List.of("e", "f", "g", "h", "h"), logs("UMStateless"));
        assertEquals(List.of("--->>> handleMessage: recv MSG_PROCESS_NEXT msg."), logs("ULog"));
    }
}
