/*
 * Keeps an image, placed by its own matrix, over a crop rectangle that callers set. postTranslate
 * and zoomTo change the matrix and then call updateImage, which pushes it to the view and
 * refreshes the mapped corners and centre. setImageToWrapCropBounds reads those values to decide
 * how far to move and scale.
 */
package crop

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.widget.ImageView
import kotlin.math.max
import kotlin.math.sqrt

/**
 * The app's crop image view: the image is placed by a matrix and kept over the crop rect.
 */
open class CropView(context: Context) : ImageView(context) {
    val cropRect = RectF()
    val currentImageCorners = FloatArray(8)
    val currentImageCenter = FloatArray(2)
    private val currentImageMatrix = Matrix()
    private val matrixValues = FloatArray(9)

    init {
        scaleType = ScaleType.MATRIX
    }

    /**
     * Length of the matrix's mapped x unit vector, so rotation leaves it unchanged: rotated 90° at
     * scale 2, MSCALE_X is 0 and MSKEW_Y is 2, giving 2.
     */
    val currentScale: Float
        get() {
            currentImageMatrix.getValues(matrixValues)
            return sqrt(matrixValues[Matrix.MSCALE_X] * matrixValues[Matrix.MSCALE_X] +
                matrixValues[Matrix.MSKEW_Y] * matrixValues[Matrix.MSKEW_Y])
        }

    fun postTranslate(dx: Float, dy: Float) {
        currentImageMatrix.postTranslate(dx, dy)
        updateImage()
    }

    fun zoomTo(scale: Float, x: Float, y: Float) {
        // The factor is target over current, applied around (x, y): at current 2 and target 3 it
        // is 1.5, so the result lands on the target.
        currentImageMatrix.postScale(scale / currentScale, scale / currentScale, x, y)
        updateImage()
    }

    /** Places the image by the matrix and maps its corners and centre through it. */
    private fun updateImage() {
        imageMatrix = currentImageMatrix
        // Without a drawable, the corners and centre keep their last values.
        val image = drawable ?: return
        val width = image.intrinsicWidth.toFloat()
        val height = image.intrinsicHeight.toFloat()
        currentImageMatrix.mapPoints(currentImageCorners, floatArrayOf(0f, 0f, width, 0f, width, height, 0f, height))
        currentImageMatrix.mapPoints(currentImageCenter, floatArrayOf(width / 2, height / 2))
    }

    /** True when the image with these corners covers the crop rect. */
    fun coversCropBounds(corners: FloatArray): Boolean = bounds(corners).contains(cropRect)

    private fun bounds(corners: FloatArray): RectF {
        // Starts as an empty rect at the first point and grows into the axis-aligned box around
        // all corners.
        val bounds = RectF(corners[0], corners[1], corners[0], corners[1])
        for (i in 2 until corners.size step 2) bounds.union(corners[i], corners[i + 1])
        return bounds
    }

    /**
     * When the image doesn't cover the crop rect, moves it to the rect's centre and scales it up
     * as far as covering needs; animated through CropMoveAnimation, else at once.
     */
    fun setImageToWrapCropBounds(animate: Boolean) {
        updateImage()
        if (coversCropBounds(currentImageCorners)) return
        val oldX = currentImageCenter[0]
        val oldY = currentImageCenter[1]
        val oldScale = currentScale
        val deltaX = cropRect.centerX() - oldX
        val deltaY = cropRect.centerY() - oldY
        val moved = currentImageCorners.copyOf()
        val move = Matrix()
        move.setTranslate(deltaX, deltaY)
        move.mapPoints(moved)
        // Example: with a crop of 0..100 and an image 100 wide at 20..120, a delta of -20 moves it
        // exactly over the crop, so no scaling is needed.
        val moveCovers = coversCropBounds(moved)
        var deltaScale = 0f
        if (!moveCovers) {
            val image = bounds(currentImageCorners)
            // A 50-wide box over a 100-wide crop at scale 1 gives a delta of 1 and a target of 2.
            deltaScale = oldScale * max(cropRect.width() / image.width(), cropRect.height() / image.height()) - oldScale
        }
        if (animate) {
            post(CropMoveAnimation(this, WRAP_DURATION_MS, oldX, oldY, deltaX, deltaY, oldScale, deltaScale, moveCovers))
        } else {
            postTranslate(deltaX, deltaY)
            // Translating first puts the image centre on the crop centre, so scaling about that
            // point keeps the image centred.
            if (!moveCovers) zoomTo(oldScale + deltaScale, cropRect.centerX(), cropRect.centerY())
        }
    }

    companion object {
        const val WRAP_DURATION_MS = 500L
    }
}
