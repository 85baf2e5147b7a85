// Stand-in for the device's advertising id (OAID), shared by Umeng's ba.a and OneTrack's
// OaidHelper: reads the id the device holds in its secure settings, empty text when it has none.
package com.umeng.analytics.pro;

import android.content.Context;
import android.provider.Settings;

public final class ba {
    public static final String SETTING = "oaid";

    private ba() {
    }

    public static String a(Context context) {
        String oaid = Settings.Secure.getString(context.getContentResolver(), SETTING);
        return oaid == null ? "" : oaid;
    }
}
