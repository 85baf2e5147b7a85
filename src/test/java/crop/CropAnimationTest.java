/*
 * Drives the crop view's animations frame by frame on Robolectric's paused main looper and test
 * clock. A helper builds a view showing a 100 by 100 bitmap in a fresh activity. Each test then
 * moves or zooms the image against a set crop rect and runs frames until the queue empties.
 */
package crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that the animations read the test clock.
@Config(instrumentedPackages = "crop")
public class CropAnimationTest {
    private GestureCropImageView view() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GestureCropImageView view = new GestureCropImageView(activity);
        view.setImageBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        activity.setContentView(view);
        view.postTranslate(0f, 0f);
        // Runs the tasks posted while the view was attached, so each test starts from a settled
        // view.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Runs posted frames, 40 ms apart, until none is left. */
    private static void runFrames() {
        // Capped at 100 frames, 4 seconds of test clock, so an animation that keeps reposting
        // cannot hang the test.
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(40));
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    @Test
    public void imageMovedOffTheCropRectAnimatesBackToCoverIt() {
        GestureCropImageView view = view();
        view.getCropRect().set(10f, 10f, 90f, 90f);
        view.postTranslate(60f, 0f);
        assertFalse(view.coversCropBounds(view.getCurrentImageCorners()));
        view.setImageToWrapCropBounds(true);
        runFrames();
        assertTrue(view.coversCropBounds(view.getCurrentImageCorners()));
        // To cover 10..90, a 100-wide image at scale 1 needs its left edge between -10 and 10, so
        // its center between 40 and 60; a center below 60 shows it moved back left.
        assertTrue(view.getCurrentImageCenter()[0] < 60f);
        assertEquals(1f, view.getCurrentScale(), 0.001f);
    }

    @Test
    public void zoomAnimationScalesTowardItsTargetThenWrapsTheImage() {
        GestureCropImageView view = view();
        view.getCropRect().set(0f, 0f, 200f, 200f);
        view.post(new CropZoomAnimation(view, 1f, 0.5f, 0f, 0f));
        ShadowSystemClock.advanceBy(Duration.ofMillis(40));
        shadowOf(Looper.getMainLooper()).runOneTask();
        float early = view.getCurrentScale();
        // After one 40 ms frame the scale must lie strictly between 1 and 1.5, so the zoom is
        // animated and not applied at once.
        assertTrue(early > 1f && early < 1.5f);
        runFrames();
        // The zoom stops short of covering, so the wrap scales the image up to the crop rect.
        assertEquals(2f, view.getCurrentScale(), 0.01f);
        // At scale 2 the 100-pixel image is 200 wide, so covering 0..200 leaves a center of
        // exactly 100 on both axes.
        assertEquals(100f, view.getCurrentImageCenter()[0], 0.5f);
        assertEquals(100f, view.getCurrentImageCenter()[1], 0.5f);
    }
}
