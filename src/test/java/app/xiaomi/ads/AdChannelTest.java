/*
 * Robolectric tests for the ad method channel, driven through DartSide: each call's reply lands in
 * dart.replies, and each event sent to Dart lands in dart.events. Posted work runs on dart.idle().
 * The tests cover initialization per app id, failure of the init callback, the splash ad's load,
 * show, click and destroy paths, and unknown methods.
 */
package app.xiaomi.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.zhaoxiyunlan.appshuqianzi.DartSide;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdChannelTest {
    private final DartSide dart = new DartSide();

    /**
     * The form a successful reply takes in dart.replies.
     */
    private static List<Object> ok(Object value) {
        return Collections.singletonList(value);
    }

    /**
     * The activity's content frame, where the splash view is expected to appear.
     */
    private ViewGroup content() {
        return dart.activity.findViewById(android.R.id.content);
    }

    private void initialize(String appId) {
        dart.call("initialize", Map.of("appId", appId));
        // Runs posted work so the init reply arrives before the next call.
        dart.idle();
    }

    @Test
    public void initializeOnceForAnAppIdAndAgainForAnother() {
        dart.call("isInitialized", null);
        initialize("A");
        // The repeat with the same id replies at once, without a new init.
        dart.call("initialize", Map.of("appId", "A"));
        dart.call("getAppId", null);
        // A different id is expected to initialize again and replace the stored id.
        initialize("B");
        dart.call("getAppId", null);
        assertEquals(Arrays.asList(ok(false), ok(true), ok(true), ok("A"), ok(true), ok("B")), dart.replies);
        assertTrue(dart.events.isEmpty());
    }

    @Test
    public void initFailureRepliesFalseAndClearsTheState() {
        initialize("A");
        List<Object> pending = new ArrayList<>();
        // Fails the callback directly: it should answer its own result with false, clear the
        // manager's state and send one failure event carrying the message and code.
        new SdkInitCallback(dart.activity.getXiaomiManager(), "A", new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                pending.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                pending.add(errorCode);
            }

            @Override
            public void notImplemented() {
                pending.add("not implemented");
            }
        }).fail(-8, "no network");
        dart.idle();
        dart.call("isInitialized", null);
        dart.call("getAppId", null);
        assertEquals(Arrays.asList(false), pending);
        assertEquals(Arrays.asList(ok(true), ok(false), ok(null)), dart.replies);
        assertEquals(Arrays.asList("onAdFailed 初始化失败: no network (code: -8)"), dart.events);
    }

    @Test
    public void splashBeforeInitializeFails() {
        dart.call("loadAndShowSplashAd", Map.of("positionId", "P"));
        dart.idle();
        assertEquals(Arrays.asList(ok(false)), dart.replies);
        assertEquals(Arrays.asList("onAdFailed SDK未初始化"), dart.events);
    }

    @Test
    public void splashShowsOnceAndIsClickedAway() {
        initialize("A");
        dart.call("loadAndShowSplashAd", Map.of("positionId", "P"));
        // The second request, made while the first is still loading, is expected to reply false.
        dart.call("loadAndShowSplashAd", Map.of("positionId", "P"));
        dart.idle();
        assertEquals(Arrays.asList(ok(true), ok(true), ok(false)), dart.replies);
        assertEquals(Arrays.asList("onAdLoaded 广告加载成功", "onAdShown null"), dart.events);
        assertEquals(1, content().getChildCount());

        // A click is expected to report clicked, closed and finished, remove the view and drop the
        // manager's splash ad.
        content().getChildAt(0).performClick();
        dart.idle();
        assertEquals(Arrays.asList("onAdLoaded 广告加载成功", "onAdShown null", "onAdClicked null",
                "onAdClosed null", "onAdFinished null"), dart.events);
        assertEquals(0, content().getChildCount());
        assertNull(dart.activity.getXiaomiManager().getSplashAd());
    }

    @Test
    public void blankPositionFailsWithAHint() {
        initialize("A");
        // A blank position id is expected to fail with code 300061 and leave loading false.
        dart.call("loadAndShowSplashAd", Map.of("positionId", " "));
        dart.idle();
        assertEquals(1, dart.events.size());
        assertTrue(dart.events.get(0).startsWith("onAdFailed 错误码300061"));
        assertTrue(dart.events.get(0).contains("(code: 300061)"));
        assertFalse(dart.activity.getXiaomiManager().loading);
    }

    @Test
    public void destroyRemovesTheSplash() {
        initialize("A");
        dart.call("loadAndShowSplashAd", Map.of("positionId", "P"));
        dart.idle();
        dart.call("destroySplashAd", null);
        // Index 2 follows the initialize and load replies.
        assertEquals(ok(true), dart.replies.get(2));
        assertEquals(0, content().getChildCount());
        assertFalse(dart.activity.getXiaomiManager().loading);
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        dart.call("showBanner", null);
        // Not-implemented is recorded as a bare null rather than a one-element list.
        assertEquals(Collections.singletonList(null), dart.replies);
    }
}
