/*
 * Android Handler that runs the given looper's messages through one of two tables chosen by mode.
 * Mode 0 maps codes 512, 274 and 273 to calls on com.umeng.commonsdk.framework.a_2. Any other mode
 * maps 273, 274, 275 and 512 to calls on com.umeng.commonsdk.stateless.b. Codes missing from a
 * table are ignored.
 */
package monitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.umeng.commonsdk.statistics.common.ULog;

import java.util.concurrent.TimeUnit;

public final class TargetHandler extends Handler {

    public final int mode;
    public final Object target;

    public TargetHandler(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
        // mode is fixed at construction, so one handler always uses the same table.
        switch(mode) {
            case 0:
                switch (msg.what) {
                    case 512:
                        com.umeng.commonsdk.framework.a_2.h();
                        break;
                    case 274:
                        com.umeng.commonsdk.framework.a_2.i();
                        break;
                    case 273:
                        ULog.d("--->>> handleMessage: recv MSG_PROCESS_NEXT msg.");
                        try {
                            // Without the lock within a second the work is skipped; failures are ignored.
                            if (!com.umeng.commonsdk.framework.a_2.f().tryLock(1L, TimeUnit.SECONDS)) {
                                // The lock was not taken, so leave without calling unlock.
                                break;
                            }
                            // The inner catch keeps a failure in g() from skipping the unlock
                            // below, so the lock is released after each successful tryLock.
                            try {
                                com.umeng.commonsdk.framework.a_2.g();
                            } catch (Throwable throwable) {
                            }
                            com.umeng.commonsdk.framework.a_2.f().unlock();
                        } catch (Throwable throwable) {
                        }
                }
                break;
            default:
                switch (msg.what) {
                    case 273:
                        com.umeng.commonsdk.stateless.b.e();
                        break;
                    case 274:
                        com.umeng.commonsdk.stateless.b.f();
                        break;
                    case 275:
                        // Code 275 runs g() before h(), while 512 runs h() alone.
                        com.umeng.commonsdk.stateless.b.g();
                        com.umeng.commonsdk.stateless.b.h();
                        break;
                    case 512:
                        com.umeng.commonsdk.stateless.b.h();
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
