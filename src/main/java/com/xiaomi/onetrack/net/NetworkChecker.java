/*
 * Reports whether the active network is connected. A missing ConnectivityManager or no active
 * network both give false, and AppContext.init must have run.
 */
package com.xiaomi.onetrack.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.xiaomi.onetrack.app.AppContext;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isAvailable() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
