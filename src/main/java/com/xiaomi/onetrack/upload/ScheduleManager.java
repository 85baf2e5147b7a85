/*
 * A lazily created singleton owning a dedicated HandlerThread whose WorkHandler runs
 * UploadTask.upload each time a message arrives, whatever its what code. triggerNow enqueues code
 * 0 with a delay from RetryPolicy, unless a code-0 message is already pending. scheduleIfEnabled
 * instead replaces any pending code-0 message with one due in one second. Uploads posted this way
 * run one after another on the handler's thread.
 */
package com.xiaomi.onetrack.upload;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.umeng.analytics.pro.TextJoiner;
import com.xiaomi.onetrack.config.RetryPolicy;
import com.xiaomi.onetrack.util.Logger2;

import ijiami_1011.s.s.s;

public class ScheduleManager {
    private static final String tag = s.d(new byte[]{}, "");
    /**
     * volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile ScheduleManager instance;
    private WorkHandler handler;

    /**
     * The thread is started before its looper is read, and HandlerThread.getLooper waits until
     * that looper exists.
     */
    private ScheduleManager() {
        HandlerThread thread = new HandlerThread(s.d(new byte[]{}, ""));
        thread.start();
        this.handler = new WorkHandler(thread.getLooper());
    }

    public static ScheduleManager getInstance() {
        if (instance == null) {
            synchronized (ScheduleManager.class) {
                if (instance == null) {
                    instance = new ScheduleManager();
                }
            }
        }
        return instance;
    }

    public void triggerNow() {
        this.handler.enqueue(0);
    }

    /**
     * Does nothing when disabled. Otherwise it drops any pending code-0 message and posts a new
     * one for 1000 ms later, even if one was already waiting.
     */
    public void scheduleIfEnabled(boolean enabled) {
        WorkHandler workHandler;
        if (enabled && (workHandler = this.handler) != null) {
            WorkHandler.scheduleDelayed(workHandler, 0, 1000);
        }
    }

    public static final class WorkHandler extends Handler {
        public WorkHandler(Looper looper) {
            super(looper);
        }

        public static void scheduleDelayed(WorkHandler workHandler, int weight, long delay) {
            workHandler.rescheduleMessage(weight, delay);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Logger2.debug(s.d(new byte[]{}, ""), s.d(new byte[]{}, "") + msg.what);
            // Runs on the handler thread, so uploads started through this handler never overlap.
            UploadTask.upload();
        }

        /**
         * An already pending message for this code is left untouched, so repeated triggers do not
         * push the upload later. Otherwise a message is posted after RetryPolicy's delay for the
         * code.
         */
        public void enqueue(int weight) {
            if (!hasMessages(weight)) {
                long after = RetryPolicy.getDelay(weight);
                StringBuilder builder = new StringBuilder();
                TextJoiner.append(new byte[]{}, "", builder, weight);
                String message = builder.append(s.d(new byte[]{}, "")).append(after).toString();
                Logger2.debug(s.d(new byte[]{}, ""), message);
                rescheduleMessage(weight, after);
                return;
            }
            StringBuilder builder = new StringBuilder();
            String message = TextJoiner.join(new byte[]{}, "", builder, weight);
            Logger2.debug(s.d(new byte[]{}, ""), message);
        }

        private void rescheduleMessage(int weight, long after) {
            // Removing first ensures that only the newest delay stands for this code.
            removeMessages(weight);
            StringBuilder builder = new StringBuilder();
            TextJoiner.append(new byte[]{}, "", builder, weight);
            String message = builder.append(s.d(new byte[]{}, "")).append(after).toString();
            Logger2.debug(s.d(new byte[]{}, ""), message);
            sendEmptyMessageDelayed(weight, after);
        }
    }
}
