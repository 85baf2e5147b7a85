/*
 * Sends stored events to the network in batches on the calling thread. upload first checks
 * canUpload. It then repeatedly asks EventStore to prepare and return the next batch, sends each
 * event separately, deletes the rows that were sent and marks the others failed. It stops on a
 * missing or empty batch, on a batch flagged last, or once the round cap is passed, and it catches
 * and logs any Throwable so nothing reaches the caller.
 */
package com.xiaomi.onetrack.upload;

import com.xiaomi.onetrack.event.EventStore;
import com.xiaomi.onetrack.event.record.EventItem;
import com.xiaomi.onetrack.net.HttpUtil;
import com.xiaomi.onetrack.net.NetworkChecker;
import com.xiaomi.onetrack.util.CommonUtil;
import com.xiaomi.onetrack.util.Logger2;

import ijiami_1011.s.s.s;

import java.util.ArrayList;

public class UploadTask {
    private static final String tag = s.d(new byte[]{}, "");

    public static void upload() {
        try {
            if (canUpload()) {
                Logger2.debug(tag, s.d(new byte[]{}, ""));
                boolean isFinished = false;
                int count = 0;
                while (true) {
                    // count is checked before each round and incremented after it, so one call
                    // handles at most 21 batches (count 0 through 20).
                    if (count > 20) {
                        break;
                    }
                    EventStore.getInstance().prepare();
                    EventBatch batch = EventStore.getInstance().nextBatch();
                    // An absent, null-list or empty batch ends the loop without setting
                    // isFinished, so the closing log is skipped.
                    if (batch == null || batch.events == null || batch.events.size() <= 0) {
                        Logger2.debug(tag, s.d(new byte[]{}, ""));
                        break;
                    } else {
                        ArrayList<Integer> decreaseIds = new ArrayList<>();
                        ArrayList<Integer> increaseIds = new ArrayList<>();
                        for (EventItem item : batch.events) {
                            // A false result only moves that row to the failed list and does not
                            // stop the batch.
                            boolean isEnable = HttpUtil.upload(item.getData());
                            int rowId = item.getId();
                            if (isEnable) {
                                decreaseIds.add(Integer.valueOf(rowId));
                            } else {
                                increaseIds.add(Integer.valueOf(rowId));
                            }
                        }
                        // Deleting and marking happen once per batch, after all its events were
                        // tried. If HttpUtil throws partway through, the outer catch skips both
                        // and the batch's rows stay as they were.
                        if (decreaseIds.size() > 0) {
                            EventStore.getInstance().deleteEvents(decreaseIds);
                        }
                        if (increaseIds.size() > 0) {
                            EventStore.getInstance().markFailed(increaseIds);
                        }
                        count++;
                        if (batch.isLast) {
                            isFinished = true;
                            break;
                        }
                    }
                }
                if (isFinished) {
                    Logger2.debug(tag, s.d(new byte[]{}, ""));
                }
            }
        } catch (Throwable e) {
            StringBuilder builder = new StringBuilder();
            String message = strings.MessageJoiner.joinThrowable(new byte[]{}, "", builder, e);
            Logger2.debug(tag, message);
        }
    }

    /**
     * Checks in order: the shouldSkip switch for this tag, network availability, then a non-zero
     * stored event count. The first check that fails logs and returns false.
     */
    private static boolean canUpload() {
        if (CommonUtil.shouldSkip(tag)) {
            Logger2.debug(tag, s.d(new byte[]{}, ""));
            return false;
        } else if (!NetworkChecker.isAvailable()) {
            Logger2.debug(tag, s.d(new byte[]{}, ""));
            return false;
        } else if (EventStore.getInstance().getEventCount() != 0) {
            return true;
        } else {
            Logger2.debug(tag, s.d(new byte[]{}, ""));
            return false;
        }
    }
}
