// Stand-in for the Umeng analytics SDK's device facts: an Honor device by its manufacturer.
package com.umeng.commonsdk.statistics.common;

import android.os.Build;

public final class DeviceConfig {
    private DeviceConfig() {
    }

    public static boolean isHonorDevice() {
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
