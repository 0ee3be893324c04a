/*
 * Rebuilds its clip path from the current size on each onDraw, then lets the image view draw
 * inside it.
 */
package kh.org.nbc.bakongauth.view.custom_view.circle_image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows its picture clipped to the largest circle that fits the view.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleResId: Int = 0,
) : AppCompatImageView(context, attributeSet, defStyleResId) {

    private val circle = Path()

    override fun onDraw(canvas: Canvas) {
        circle.reset()
        // For a 200 by 100 view, the centre is (100, 50) and the radius is 50.
        circle.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.clipPath(circle)
        super.onDraw(canvas)
    }
}
