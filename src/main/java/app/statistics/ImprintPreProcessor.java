/*
 * Handles each imprint key change by logging the key and value, then handing the value from the
 * stored context to the field manager, the work dispatcher and the imprint service.
 */
package app.statistics;

import com.umeng.commonsdk.config.FieldManager;
import com.umeng.commonsdk.debug.UMRTLog;
import com.umeng.commonsdk.framework.UMWorkDispatch;
import com.umeng.commonsdk.internal.b;
import com.umeng.commonsdk.statistics.idtracking.ImprintHandler;
import com.umeng.commonsdk.statistics.internal.UMImprintPreProcessCallback;
import com.umeng.commonsdk.statistics.internal.c;

public final class ImprintPreProcessor implements UMImprintPreProcessCallback {
    public final c context;


    public ImprintPreProcessor(c context) {
        this.context = context;
    }

    @Override
    public final boolean onPreProcessImprintKey(String key, String value) {
        UMRTLog.e("MobclickRT", "--->>> onImprintValueChanged: key=" + key + "; value= " + value);
        FieldManager.a().a(c.a(context));
        // Sends event 32784, with a payload built from the same context value and no extra
        // argument.
        UMWorkDispatch.sendEvent(c.a(context), 32784,
                b.a(c.a(context)).a(), null);

        // Passes the "iscfg" key to the imprint service for this context.
        ImprintHandler.getImprintService(c.a(context)).a("iscfg");
        // Every key is accepted, whatever its value.
        return true;
    }
}
