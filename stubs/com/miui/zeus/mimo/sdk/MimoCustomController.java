// Stand-in for the Xiaomi ad SDK's privacy controller, which the app subclasses.
package com.miui.zeus.mimo.sdk;

public abstract class MimoCustomController {
    public abstract boolean isCanUseWifiState();

    public abstract boolean alist();

    public abstract boolean isCanUseLocation();

    public abstract MimoLocation getMimoLocation();
}
