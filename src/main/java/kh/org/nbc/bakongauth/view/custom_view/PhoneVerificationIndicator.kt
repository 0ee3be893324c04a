/*
 * A single code-entry cell built from an inflated layout that holds a status view and a text view.
 * The text view shows one character, and the status view's color marks the cell as filled or
 * empty.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kh.org.nbc.bakongauth.R

class PhoneVerificationIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * This is nullable because findViewById returns null when the id is absent from the inflated
     * layout, and every use goes through a safe call.
     */
    private var statusView: View? = null
    private var codeTextView: TextView? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.verify_code_indicator_custom_view, this)
        statusView = findViewById(R.id.statusView);
        codeTextView = findViewById(R.id.codeTextView)
    }

    fun setActive(isActive: Boolean) {
        if (isActive){
            statusView?.setBackgroundColor(context.getColor(R.color.colorPrimary))
        }else{
            statusView?.setBackgroundColor(context.getColor(R.color.grey12))
        }
    }

    fun setText(text: String){
        codeTextView?.text = text
    }
    /**
     * The cell is set back to the inactive color here, so an emptied cell is never left shaded.
     */
    fun removeText(){
        codeTextView?.text= ""
        setActive(false)
    }
}
