/*
 * Animates a zoom of a GestureCropImageView from oldScale by deltaScale around a fixed point over
 * 200 ms. It posts itself again to the view for each frame. When the time is up it calls
 * setImageToWrapCropBounds(true) instead of zooming. The view is held weakly, so the animation
 * ends silently if the view is gone.
 */
package crop

import com.yalantis.ucrop.view.GestureCropImageView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.n

class CropZoomAnimation(
    gestureCropImageView: GestureCropImageView,
    private val oldScale: Float,
    private val deltaScale: Float,
    private val centerX: Float,
    private val centerY: Float
) : Runnable {

    private val imageViewWeakReference: WeakReference<GestureCropImageView> =
        WeakReference(gestureCropImageView)
    private val durationMs: Long = 200 // 缩放动画时长
    /**
     * The clock starts when the object is built. If the first run happens 250 ms later, currentMs
     * is min(200, 250) = 200, and the zoom steps are skipped and it goes straight to wrapping.
     */
    private val startTime: Long = System.currentTimeMillis()

    override fun run() {

        val cropImageView = imageViewWeakReference.get() ?: return

        val now = System.currentTimeMillis()
        val currentMs = Math.min(durationMs, now - startTime).toFloat()

        val newScale = n.easeOut(
            currentMs,
            deltaScale,
            durationMs.toFloat()
        )

        if (currentMs < durationMs) {
            // Each frame sets an absolute scale of oldScale plus the eased offset, not a step
            // added to the current scale, so frames that run late do not add up errors.
            val scale = oldScale + newScale
            cropImageView.zoomTo(scale, centerX, centerY)
            cropImageView.post(this)
        } else {
            // This last step runs once, on the first frame at or after 200 ms, and no further
            // frame is posted.
            cropImageView.setImageToWrapCropBounds(true)
        }
    }
}
