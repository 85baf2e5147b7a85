/*
 * Drives the app from a script given on the command line. Each triple of the calls property is
 * parsed and dispatched as a screen click, a message-channel send or a method call. The main
 * looper is then drained, so posted work finishes before the next triple. Replies and calls toward
 * Dart are printed, not asserted.
 */
package com.zhaoxiyunlan.appshuqianzi;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: launches MainActivity and plays the Dart side. The calls property holds
 * triples "channel method json" separated by spaces (json without spaces; {"$bytes":"text"} gives
 * a byte array). A method channel takes a method name, a message channel the word send; "screen
 * click null" clicks the view shown last.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        DartSide dart = new DartSide();
        // Replaces DartSide's collecting receiver, so calls toward Dart are printed instead of
        // kept.
        dart.messenger.setDartReceiver((channel, message) -> System.out.println("event " + channel + " "
                + ((io.flutter.plugin.common.MethodCall) message).method + " "
                + ((io.flutter.plugin.common.MethodCall) message).arguments));
        // An unset or blank property splits into one empty word, so no triple runs; one or two
        // words left over at the end are ignored.
        String[] words = System.getProperty("calls", "").trim().split("\\s+");
        for (int i = 0; i + 2 < words.length; i += 3) {
            String channel = words[i];
            String method = words[i + 1];
            // The third word is parsed even for screen clicks, where the value is not used.
            Object arguments = plain(new JSONTokener(words[i + 2]).nextValue());
            if (channel.equals("screen")) {
                ViewGroup content = dart.activity.findViewById(android.R.id.content);
                // Needs at least one child under the content view, and clicks the one added last.
                content.getChildAt(content.getChildCount() - 1).performClick();
            } else if (method.equals("send")) {
                System.out.println("reply " + channel + ": " + dart.send(channel, arguments));
            } else {
                dart.messenger.sendFromDart(channel, new io.flutter.plugin.common.MethodCall(method, arguments),
                        reply -> System.out.println("reply " + channel + " " + method + ": " + reply));
            }
            dart.idle();
        }
    }

    /**
     * Turns parsed JSON into plain Java values, recursively: arrays become lists, objects become
     * maps, and JSONObject.NULL becomes null. For example, [1,{"$bytes":"ab"}] becomes a list
     * holding 1 and the bytes 97, 98.
     */
    private static Object plain(Object json) throws Exception {
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(plain(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // Any other keys in an object that has $bytes are dropped.
            if (object.has("$bytes")) {
                return object.getString("$bytes").getBytes("UTF-8");
            }
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(object.get(key)));
            }
            return map;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
