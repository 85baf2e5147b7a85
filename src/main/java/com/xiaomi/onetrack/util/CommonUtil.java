/*
 * Gathers device and locale facts from Build and Locale.getDefault(), plus a guard for calls made
 * before AppContext.init.
 */
package com.xiaomi.onetrack.util;

import android.os.Build;

import com.xiaomi.onetrack.app.AppContext;

import java.util.Locale;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** True when OneTrack has not been set up, so the caller named by tag has nothing to work with. */
    public static boolean shouldSkip(String tag) {
        // A warning is logged under the caller's tag every time this returns true.
        if (AppContext.getContext() == null) {
            Logger2.warn(tag, "not set up");
            return true;
        }
        return false;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static String getRegion() {
        // getCountry gives an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
