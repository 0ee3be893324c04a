/*
 * Shows a row of dots that fill in as PIN digits are entered. activate fills the next dot with a
 * grow-and-shrink pulse, deactivate empties the last filled dot, and clear empties them all. These
 * three share numberOfActiveIndicators as their one cursor, and min and max clamps keep it between
 * 0 and pinLength. Dot count, size and spacing are read from XML attributes at construction, and
 * the active count is saved and restored through PinIndicatorViewState.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kh.org.nbc.bakongauth.R
import kotlin.math.max
import kotlin.math.min

class PinIndicatorView
@JvmOverloads
constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleResId: Int = 0
) : LinearLayout(context, attributeSet, defStyleResId) {

    private var pinLength: Int
    // Index of the next dot to fill, which is also the number of dots counted as active.
    private var numberOfActiveIndicators = 0
    private var pointSize: Int
    private var elementSpacing: Int

    private companion object {
        private const val DEFAULT_PIN_LENGTH = 6
        /**
         * The pulse peaks at 20% above rest size, and each half lasts DURATION, so a full pulse
         * takes 300 ms.
         */
        private const val SCALE_TARGET = 1.2f
        private const val DURATION = 150L
    }

    init {
        orientation = HORIZONTAL

        // Unset attributes fall back to 6 dots and 0 px for size and spacing, and the TypedArray
        // must be recycled once it has been read.
        context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.PinIndicatorView,
            defStyleResId,
            0
        ).run {
            pinLength = getInt(R.styleable.PinIndicatorView_pinLength, DEFAULT_PIN_LENGTH)
            pointSize = getDimensionPixelSize(R.styleable.PinIndicatorView_pinIndicatorSize, 0)
            elementSpacing = getDimensionPixelSize(
                R.styleable.PinIndicatorView_pinIndicatorSpacing, 0
            )
            recycle()
        }

        Log.d("PinDebug", "point size: $pointSize")

        repeat(pinLength) {
            val indicator =
                View(context).apply {
                    id = View.generateViewId()
                    layoutParams =
                        ViewGroup.MarginLayoutParams(pointSize, pointSize).apply {
                            // Each side gets half the spacing, so neighbouring dots end up one
                            // spacing apart; with integer division, 9 px spacing gives 4 px per
                            // side and 8 px between dots.
                            leftMargin = elementSpacing / 2
                            rightMargin = elementSpacing / 2
                            topMargin = elementSpacing / 2
                            bottomMargin = elementSpacing / 2
                        }

                    if (it < numberOfActiveIndicators) {
                        setBackgroundResource(R.drawable.pin_code_filled_circle)
                    } else {
                        setBackgroundResource(R.drawable.pin_code_empty_circle)
                    }
                }
            addView(indicator)
        }

        // The layout preview shows two filled dots, because in edit mode activate fills a dot
        // directly without animating.
        if (isInEditMode) {
            activate()
            activate()
        }
    }

    // The count advances at once rather than when the pulse ends. Once every dot is active,
    // getChildAt returns null and the count stays at pinLength. afterAnim runs only when the
    // animator set ends, so it never runs in edit mode or when no dot is left to fill.
    fun activate(afterAnim: () -> Unit = {}) {
        val child = getChildAt(numberOfActiveIndicators)
        if (child != null) {
            if (isInEditMode) {
                child.setBackgroundResource(R.drawable.pin_code_filled_circle)
            } else {
                val animatorSet = AnimatorSet()
                val scaleUp = scaleToValue(child, SCALE_TARGET)
                scaleUp.interpolator = FastOutSlowInInterpolator()
                scaleUp.addListener(
                    object : Animator.AnimatorListener {
                        // Example: with 2 dots active, activate pulses dot 2 and sets the count to
                        // 3. If deactivate runs within the first 150 ms, the count drops back to
                        // 2, the check 2 < 2 fails, and the dot stays empty.
                        override fun onAnimationEnd(animation: Animator) {
                            // The filled drawable is set when the dot reaches full size, so it
                            // changes at the peak of the pulse, unless a deactivate or clear
                            // has emptied the dot since.
                            if (indexOfChild(child) < numberOfActiveIndicators) {
                                child.setBackgroundResource(R.drawable.pin_code_filled_circle)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    }
                )
                val scaleDown = scaleToValue(child, 1.0f)
                scaleDown.interpolator = FastOutLinearInInterpolator()
                // The dot grows, then shrinks back to 1.0, and the set's end listener fires only
                // after both halves finish.
                animatorSet.playSequentially(scaleUp, scaleDown)
                animatorSet.addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationEnd(animation: Animator) {
                            afterAnim()
                        }

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}
                    }
                )
                animatorSet.start()
            }
        }
        numberOfActiveIndicators = min(numberOfActiveIndicators + 1, pinLength)
    }

    // Only end values are given, so each animator starts from the view's current scale.
    private fun scaleToValue(view: View, scaleTarget: Float): Animator {
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", scaleTarget),
            PropertyValuesHolder.ofFloat("scaleY", scaleTarget)
        ).apply { duration = DURATION }
    }

    // From 3 active, this empties dot 2; at 0 it re-empties dot 0. No animation plays.
    fun deactivate() {
        numberOfActiveIndicators = max(numberOfActiveIndicators - 1, 0)
        val child = getChildAt(numberOfActiveIndicators)
        child?.setBackgroundResource(R.drawable.pin_code_empty_circle)
    }

    // Pulses that are still running are not stopped, but their end check sees the zero count and
    // leaves the dots empty.
    fun clear() {
        numberOfActiveIndicators = 0
        this.children.forEach {
            it.setBackgroundResource(R.drawable.pin_code_empty_circle)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        return PinIndicatorViewState(super.onSaveInstanceState()!!).also {
            it.pinLength = pinLength
            it.numberOfActiveIndicators = numberOfActiveIndicators
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is PinIndicatorViewState) {
            super.onRestoreInstanceState(state.superState)
            pinLength = state.pinLength
            numberOfActiveIndicators = state.numberOfActiveIndicators
            pointSize = state.elementSize
            elementSpacing = state.elementSpacing

            // Repaints each existing dot from the restored count without animation: dots below the
            // count are filled and the rest are empty.
            children.forEachIndexed { index, view ->
                if (index < numberOfActiveIndicators) {
                    view.setBackgroundResource(R.drawable.pin_code_filled_circle)
                } else {
                    view.setBackgroundResource(R.drawable.pin_code_empty_circle)
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    // The Parcel constructor must read the ints in the same order that writeToParcel writes them.
    class PinIndicatorViewState : BaseSavedState {
        var pinLength: Int = DEFAULT_PIN_LENGTH
        var numberOfActiveIndicators: Int = 0
        var elementSize = 0
        var elementSpacing = 0

        constructor(superState: Parcelable) : super(superState)
        constructor(parcel: Parcel) : super(parcel) {
            pinLength = parcel.readInt()
            numberOfActiveIndicators = parcel.readInt()
            elementSize = parcel.readInt()
            elementSpacing = parcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(pinLength)
            out.writeInt(numberOfActiveIndicators)
            out.writeInt(elementSize)
            out.writeInt(elementSpacing)
        }

        companion object {
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<PinIndicatorViewState> {
                    override fun createFromParcel(source: Parcel): PinIndicatorViewState {
                        return PinIndicatorViewState(source)
                    }

                    override fun newArray(size: Int): Array<PinIndicatorViewState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
