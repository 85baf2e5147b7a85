/*
 * Checks that the tracker from getInstance holds only the activity most recently passed to
 * setActivity, and that a later setActivity replaces the earlier one.
 */
package com.miui.zeus.mimo.sdk;

import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
    @Test
    public void keepsTheActivitySetLast() {
        Activity first = Robolectric.buildActivity(Activity.class).get();
        Activity second = Robolectric.buildActivity(Activity.class).get();
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.setActivity(first);
        assertSame(first, tracker.getActivity());
        tracker.setActivity(second);
        // A fresh getInstance call must give the same shared tracker, since it still sees second.
        assertSame(second, ActivityTracker.getInstance().getActivity());
    }
}
