/*
 * Wraps android.util.Log. warn and error always log, while debug depends on DEBUG, which is
 * public, mutable and starts on.
 */
package com.xiaomi.onetrack.util;

import android.util.Log;

public final class Logger2 {
    /** Debug lines are written only while this is on. */
    public static boolean DEBUG = true;

    private Logger2() {
    }

    public static void debug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }
}
