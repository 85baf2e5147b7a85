/*
 * Reads ANDROID_ID through the content resolver of AppContext's context, so AppContext.init must
 * run first.
 */
package com.xiaomi.onetrack.util;

import android.provider.Settings;

import com.xiaomi.onetrack.app.AppContext;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    /** The device's Android id. */
    public static String getDeviceId() {
        return Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
