/*
 * Runnable that fetches an OAID through ba.a, records how long that took, and saves the result to
 * a private SharedPreferences file. It can also clear UMConfigureImpl's interrupt flag afterwards.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.analytics.pro.ba;
import com.umeng.commonsdk.UMConfigureImpl;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.commonsdk.statistics.idtracking.i_2;

public final class OaidSaveTask implements Runnable {
    public final Context context;
    public final boolean clearInterrupt;

    public OaidSaveTask(Context context, boolean clearInterrupt) {
        this.context = context;
        this.clearInterrupt = clearInterrupt;
    }

    @Override
    public final void run() {
        // Declared outside the first try so the second block can reuse the preferences and the
        // fetched value.
        SharedPreferences sp = null;
        String oaid = null;
        try {
            sp = context.getSharedPreferences(i_2.a, Context.MODE_PRIVATE);
            // The two timestamps bracket only the fetch, so a fetch from 1000 to 1250 ms stores
            // the string "250".
            long startTime = System.currentTimeMillis();
            oaid = ba.a(context);
            long endTime = System.currentTimeMillis();
            // The timing is written only for a non-empty OAID.
            if (!TextUtils.isEmpty(oaid) && sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("key_umeng_sp_oaid_required_time", "" + (endTime - startTime));
                editor.commit();
            }
        } catch (Exception ignored) {
            // Any exception while opening the preferences or fetching ends the task here, so
            // nothing is saved and the interrupt flag stays set.
            return;
        }
        try {
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                // Unlike the timing, the OAID is written even when empty or null.
                editor.putString("key_umeng_sp_oaid", oaid);
                editor.commit();
            }
            // Honor devices get the same value under a second key.
            if (DeviceConfig.isHonorDevice() && sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("key_umeng_sp_honor_oaid", oaid);
                editor.commit();
            }
            // Failures in the saves above are swallowed, and a throw before this point skips
            // clearing the flag.
            if (clearInterrupt) {
                UMConfigureImpl.removeInterruptFlag();
            }
        } catch (Throwable ignored) {
        }
    }
}
