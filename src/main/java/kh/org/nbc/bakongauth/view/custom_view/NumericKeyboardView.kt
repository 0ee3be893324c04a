/*
 * Lays out a numeric keypad that reports every key tap as one Int through a single callback.
 * Digits 0–9 are reported as themselves, delete as DELETE_BUTTON and the biometry key as
 * BIOMETRY_BUTTON. Initialization order matters: the layout is inflated first and binding is bound
 * to it next. Only then are the listeners attached and the enableBiometryButton attribute applied,
 * since its setter uses binding.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.databinding.ViewNumericKeyboardBinding

class NumericKeyboardView @JvmOverloads  constructor(
    context: Context, attrs: AttributeSet? = null, defaultResId: Int = 0
) : ConstraintLayout(context, attrs, defaultResId) {
    companion object {
        const val DELETE_BUTTON = -1
        const val BIOMETRY_BUTTON = -2
    }

    init {
        inflate(context, R.layout.view_numeric_keyboard, this)
        // Touches are dropped while another visible window covers this view.
        filterTouchesWhenObscured = true
    }

    private val binding = ViewNumericKeyboardBinding.bind(this)

    var enableBiometryButton = false
        set(value) {
            field = value
            // INVISIBLE keeps the key's space, so the other keys do not shift when biometry is
            // off.
            binding.biometry.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }
    /**
     * Until setOnKeyPressCallback is called, taps do nothing.
     */
    private var onKeyPressCallback: ((Int) -> Unit) = {}
    init {
        binding.inputNumber1.setOnClickListener { onKeyPressCallback(1) }
        binding.inputNumber2.setOnClickListener { onKeyPressCallback(2) }
        binding.inputNumber3.setOnClickListener { onKeyPressCallback(3) }
        binding.inputNumber4.setOnClickListener { onKeyPressCallback(4) }
        binding.inputNumber5.setOnClickListener { onKeyPressCallback(5) }
        binding.inputNumber6.setOnClickListener { onKeyPressCallback(6) }
        binding.inputNumber7.setOnClickListener { onKeyPressCallback(7) }
        binding.inputNumber8.setOnClickListener { onKeyPressCallback(8) }
        binding.inputNumber9.setOnClickListener { onKeyPressCallback(9) }
        binding.inputNumber0.setOnClickListener { onKeyPressCallback(0) }
        binding.biometry.setOnClickListener { onKeyPressCallback(BIOMETRY_BUTTON) }
        binding.inputNumberBackpress.setOnClickListener { onKeyPressCallback(DELETE_BUTTON) }

        // Reads the XML enableBiometryButton attribute, with defaultResId as the default style
        // attribute; the typed array is recycled after use.
        val styledAttributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NumericKeyboardView,
            defaultResId,
            0
        )
        // The default leaves the biometry key hidden.
        enableBiometryButton = styledAttributes.getBoolean(
            R.styleable.NumericKeyboardView_enableBiometryButton,
            false
        )
        styledAttributes.recycle()
    }

    fun setOnKeyPressCallback(callback: ((Int) -> Unit)) {
        onKeyPressCallback = callback
    }
}
