/*
 * Reacts to connectivity changes by sending event 32803 to UMWorkDispatch, with data from
 * com.umeng.commonsdk.internal.b.a(context).a(). A lost network is also logged and passes an extra
 * 2000L argument. Capability changes only defer to the base class.
 */
package monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.umeng.commonsdk.debug.UMRTLog;
import com.umeng.commonsdk.framework.UMWorkDispatch;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final Context context;

    public NetworkStateCallback(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public final void onAvailable(Network network) {
        // Notify the work dispatcher of the network change.
        UMWorkDispatch.sendEvent(context, 32803,
                com.umeng.commonsdk.internal.b.a(context).a(), null);
    }

    @Override
    public final void onLost(Network network) {
        UMRTLog.i("MobclickRT", "--->>> onLost");
        // Sends the same event and payload as onAvailable, with 2000L added to the call.
        UMWorkDispatch.sendEvent(context, 32803,
                com.umeng.commonsdk.internal.b.a(context).a(), null, 2000L);
    }
}
