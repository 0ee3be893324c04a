/*
 * Draws a dimmed overlay with a clear rounded square in the middle, framed by four white corner
 * brackets. The overlay is painted once into an offscreen bitmap and reused, and onLayout drops
 * that bitmap so the next draw rebuilds it at the current size. The dim fill must come first,
 * because the window is erased from it. The helpers share rectF and path, so each one sets them
 * before drawing.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kh.org.nbc.bakongauth.core.toDp

class QrOverlayView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    // Side of the square that bounds each bracket's arc; cornerLineLength is how far each arm runs
    // from that square's midpoint.
    private val cornerInset = toDp(40f)
    private val cornerLineLength = toDp(32f)

    private val backgroundPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            alpha = 150
        }
    private val cornersPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = toDp(5f)
        }

    // CLEAR mode makes the touched pixels fully transparent whatever the colour, which cuts the
    // window into the bitmap's dimmed layer.
    private val transparentPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.TRANSPARENT
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    private var bitmap: Bitmap? = null
    private val rectF = RectF()
    private val path = Path()

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        if (bitmap == null) {
            val maskBitmap =
                Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )

            maskBitmap?.let {
                bitmap = it

                Canvas(it).apply {
                    drawDarkBackground(this)
                    drawTransparentRect(this)
                    drawCorners(this)
                }
            }
        }

        bitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    // Recycling frees the old bitmap's pixels, and the null makes the next dispatchDraw build a
    // new one.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        bitmap?.recycle()
        bitmap = null
    }

    private fun drawDarkBackground(canvas: Canvas) {
        rectF.apply {
            this.left = 0f
            this.top = 0f
            this.right = width.toFloat()
            this.bottom = height.toFloat()
        }

        canvas.drawRect(rectF, backgroundPaint)
    }

    // At a width of 1080, the half-side is about 327 px, so the window runs from about 213 to 867
    // px across, with rounded corners.
    private fun drawTransparentRect(canvas: Canvas) {
        val rectHalf = width / RECT_HALF

        rectF.apply {
            this.left = (width / 2f) - rectHalf
            this.top = (height / 2f) - rectHalf
            this.right = (width / 2f) + rectHalf
            this.bottom = (height / 2f) + rectHalf
        }

        canvas.drawRoundRect(rectF, ROUND_RECT_CORNER_RADIUS, ROUND_RECT_CORNER_RADIUS, transparentPaint)
    }

    private fun drawCorners(canvas: Canvas) {
        // At a width of 1080, the brackets span 180 to 900 px, about 33 px outside each window
        // edge.
        val third = width / 3
        val cornerLeft: Float = width / 2f - third
        val cornerTop: Float = height / 2f - third
        val cornerRight: Float = width / 2f + third
        val cornerBottom: Float = height / 2f + third

        // top left corner
        rectF.apply {
            this.top = cornerTop
            this.left = cornerLeft
            this.bottom = cornerTop + cornerInset
            this.right = cornerLeft + cornerInset
        }
        path.apply {
            reset()
            moveTo(rectF.left, rectF.centerY() + cornerLineLength)
            lineTo(rectF.left, rectF.centerY())
            // Angles start at 3 o'clock and run clockwise, so this arc traces the left-to-top
            // quarter, and forceMoveTo false joins it to the line before it.
            arcTo(rectF, 180f, 90f, false)
            lineTo(rectF.centerX() + cornerLineLength, rectF.top)
        }
        canvas.drawPath(path, cornersPaint)

        // top right corner
        rectF.apply {
            this.top = cornerTop
            this.left = cornerRight - cornerInset
            this.bottom = cornerTop + cornerInset
            this.right = cornerRight
        }
        path.apply {
            reset()
            moveTo(rectF.centerX() - cornerLineLength, rectF.top)
            lineTo(rectF.centerX(), rectF.top)
            // Sweeping -90 from 0 traces the arc from right-middle up to top-middle, and
            // forceMoveTo true starts it as a separate contour.
            arcTo(rectF, 0f, -90f, true)
            moveTo(rectF.right, rectF.centerY())
            lineTo(rectF.right, rectF.centerY() + cornerLineLength)
        }
        canvas.drawPath(path, cornersPaint)

        // bottom right corner
        rectF.apply {
            this.top = cornerBottom - cornerInset
            this.left = cornerRight - cornerInset
            this.bottom = cornerBottom
            this.right = cornerRight
        }
        path.apply {
            reset()
            moveTo(rectF.right, rectF.centerY() - cornerLineLength)
            lineTo(rectF.right, rectF.centerY())
            arcTo(rectF, 0f, 90f, false)
            moveTo(rectF.centerX(), rectF.bottom)
            lineTo(rectF.centerX() - cornerLineLength, rectF.bottom)
        }
        canvas.drawPath(path, cornersPaint)

        // bottom left corner
        rectF.apply {
            this.top = cornerBottom - cornerInset
            this.left = cornerLeft
            this.bottom = cornerBottom
            this.right = cornerLeft + cornerInset
        }
        path.apply {
            reset()
            moveTo(rectF.centerX() + cornerLineLength, rectF.bottom)
            lineTo(rectF.centerX(), rectF.bottom)
            // This arc runs from bottom-middle to left-middle, continuing on from the bottom arm.
            arcTo(rectF, 90f, 90f, false)
            moveTo(rectF.left, rectF.centerY())
            lineTo(rectF.left, rectF.centerY() - cornerLineLength)
        }
        canvas.drawPath(path, cornersPaint)
    }

    private companion object {
        /**
         * The window's half-side is width / RECT_HALF, and the corner radius is used in raw
         * pixels.
         */
        private const val RECT_HALF = 3.3f
        private const val ROUND_RECT_CORNER_RADIUS = 30f
    }
}
