package kh.org.nbc.bakongauth.view.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import kh.org.nbc.bakongauth.R

/**
 * The app's plain text field.
 */
class BakongAuthEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleResId: Int = R.attr.editTextStyle,
) : AppCompatEditText(context, attributeSet, defStyleResId)
