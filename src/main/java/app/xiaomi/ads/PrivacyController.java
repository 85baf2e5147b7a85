/*
 * Answers the Mimo SDK's privacy queries with fixed values: every permission check returns true
 * and no custom location is supplied.
 */
package app.xiaomi.ads;

import com.miui.zeus.mimo.sdk.MimoCustomController;
import com.miui.zeus.mimo.sdk.MimoLocation;

public final class PrivacyController extends MimoCustomController {
    @Override public final boolean isCanUseWifiState() { return true; }
    @Override public final boolean alist() { return true; }
    @Override public final boolean isCanUseLocation() { return true; }
    @Override public final MimoLocation getMimoLocation() { return null; }
}
