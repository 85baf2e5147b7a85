/*
 * Builds one fully set-up MainActivity and talks to it through its engine's messenger in both
 * directions. Outgoing method calls keep their replies in arrival order, message-channel sends
 * return their reply directly, and every call pushed toward Dart is logged in events as its method
 * and arguments. idle drains the main looper, so work the app posts runs before the next step.
 */
package com.zhaoxiyunlan.appshuqianzi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Plays the Dart side of a started MainActivity: sends calls and keeps replies and events. */
public final class DartSide {
    public final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Declared after activity because field initializers run in order and this one needs the
     * activity's engine.
     */
    public final BinaryMessenger messenger = activity.getFlutterEngine().getBinaryMessenger();
    public final List<Object> replies = new ArrayList<>();
    public final List<String> events = new ArrayList<>();

    public DartSide() {
        messenger.setDartReceiver((channel, message) -> {
            // Every message pushed toward Dart must be a MethodCall; anything else fails this
            // cast.
            MethodCall call = (MethodCall) message;
            events.add(call.method + " " + call.arguments);
        });
    }

    /** Sends a method call on the ad channel; the reply is kept when it comes. */
    public void call(String method, Object arguments) {
        messenger.sendFromDart(MainActivity.AD_CHANNEL, new MethodCall(method, arguments), replies::add);
    }

    /** Sends a message on a message channel and returns the reply, which these give at once. */
    public Object send(String channel, Object message) {
        List<Object> reply = new ArrayList<>();
        messenger.sendFromDart(channel, message, reply::add);
        // Throws if the reply has not arrived by the time sendFromDart returns.
        return reply.get(0);
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
