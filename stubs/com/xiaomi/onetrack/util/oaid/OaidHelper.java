// Stand-in for OneTrack's advertising id helper: the same device stand-in as Umeng's ba.a.
package com.xiaomi.onetrack.util.oaid;

import android.content.Context;

import com.umeng.analytics.pro.ba;

public final class OaidHelper {
    private static final OaidHelper instance = new OaidHelper();

    private OaidHelper() {
    }

    public static OaidHelper getInstance() {
        return instance;
    }

    public String getOaid(Context context) {
        return ba.a(context);
    }
}
