/*
 * Runs one frame of an animated pan toward a target image centre, with an optional zoom, on a
 * CropView. It posts itself again to the view until the duration has passed or the image covers
 * the crop bounds. The view is held through a WeakReference, so the animation stops once the view
 * has been collected. The start time is taken when the object is built, so any delay before the
 * first run counts toward the duration.
 */
package crop

import java.lang.ref.WeakReference
import kotlin.jvm.internal.n

class CropMoveAnimation(
    cropView: CropView?,
    private val durationMs: Long,
    private val oldX: Float,
    private val oldY: Float,
    private val centerDiffX: Float,
    private val centerDiffY: Float,
    private val oldScale: Float,
    private val deltaScale: Float,
    private val animate: Boolean
) : Runnable {

    private val cropViewWeakReference: WeakReference<CropView> = WeakReference(cropView)
    private val startTime: Long = System.currentTimeMillis()

    override fun run() {

        val cropView = cropViewWeakReference.get() ?: return

        val now = System.currentTimeMillis()
        // Elapsed time is capped at durationMs. On the frame where it reaches durationMs, nothing
        // is applied and the runnable is not posted again.
        val currentMs = Math.min(durationMs, now - startTime).toFloat()

        // 平移量按三次缓出曲线计算
        val progress = currentMs / durationMs.toFloat() - 1f
        // With progress = t/d − 1, eased = progress³ + 1 gives 0 at t = 0, 0.875 at t = d/2 and 1
        // at t = d.
        val eased = progress * progress * progress + 1f
        val newZoomX = centerDiffX * eased + 0f
        val newZoomY = eased * centerDiffY + 0f
        val newZoom = n.easeOut(
            currentMs,
            deltaScale,
            durationMs.toFloat()
        )

        if (currentMs < durationMs) {
            val x = cropView.currentImageCenter[0] - oldX
            val y = cropView.currentImageCenter[1] - oldY
            // x and y are how far the centre has already moved from its old position, so
            // translating by the difference places the centre at old + centerDiff × eased. For
            // example, if centerDiffX = 100 at the halfway point and x = 60, the translation is
            // 87.5 − 60 = 27.5.
            cropView.postTranslate(newZoomX - x, newZoomY - y)
            if (!animate) {
                // The zoom is applied only when animate is false, and it is centred on the crop
                // rectangle.
                cropView.zoomTo(oldScale + newZoom, cropView.cropRect.centerX(), cropView.cropRect.centerY())
            }
            if (!cropView.coversCropBounds(cropView.currentImageCorners)) {
                cropView.post(this)
            }
        }
    }
}
