package kh.org.nbc.bakongauth.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.children

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Keeps the view's space; gone gives it up.
 */
fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("hideView")
fun hide(view: View) = view.hide()

/**
 * Density-independent pixels to pixels.
 */
fun View.toDp(value: Float): Float = value * resources.displayMetrics.density

fun openSoftKeyboard(context: Context, view: View) {
    // The view needs focus before showSoftInput will show the keyboard for it.
    view.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * A touch on the view, or on any view inside it that is not an EditText, hides the soft keyboard.
 */
fun setHideKeyboard(activity: Activity, context: Context, view: View) {
    // EditTexts get no listener, so touching one keeps the keyboard open.
    if (view !is EditText) {
        view.setOnTouchListener { touched, _ ->
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow((activity.currentFocus ?: touched).windowToken, 0)
            // Returning false leaves the touch to the view's own handling.
            false
        }
    }
    if (view is ViewGroup) {
        // Recurses into nested children; views added later get no listener.
        view.children.forEach { setHideKeyboard(activity, context, it) }
    }
}
