/*
 * A six-cell code entry in which a hidden EditText receives all keyboard input. Its TextWatcher
 * copies each character into the PhoneVerificationIndicator cell at the same position. listMapView
 * links positions to cells and is shared by the watcher, initCode and clear. Tapping the row of
 * cells refocuses the hidden field and shows the keyboard again. After every change, the whole
 * text goes to the callback set through onPinCodeListener, so that callback must be registered
 * before typing starts to see every change.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import kh.org.nbc.bakongauth.R

class PhoneVerificationIndicatorHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Keys 0 to 5 follow the order the cells were added to viewHolder. A lookup with any other key
     * returns null, which initCode and clear skip.
     */
    private val listMapView = hashMapOf<Int, PhoneVerificationIndicator>()

    private lateinit var fakeEditText: EditText
    private var onPinCodeEntered: ((String) -> Unit)? = null

    init{
        LayoutInflater.from(context).inflate(R.layout.verify_code_holder_custom_view, this)
        fakeEditText = findViewById(R.id.fakeEditText)
        // Focus is requested during construction, so keystrokes go to the hidden field without a
        // tap first.
        fakeEditText.requestFocus()
        openKeyBoard()
        val viewHolder = findViewById<LinearLayout>(R.id.viewHolder)
        val view1 = PhoneVerificationIndicator(context)
        val view2 = PhoneVerificationIndicator(context)
        val view3 = PhoneVerificationIndicator(context)
        val view4 = PhoneVerificationIndicator(context)
        val view5 = PhoneVerificationIndicator(context)
        val view6 = PhoneVerificationIndicator(context)
        viewHolder.addView(view1)
        viewHolder.addView(view2)
        viewHolder.addView(view3)
        viewHolder.addView(view4)
        viewHolder.addView(view5)
        viewHolder.addView(view6)

        listMapView[0] = view1
        listMapView[1] = view2
        listMapView[2] = view3
        listMapView[3] = view4
        listMapView[4] = view5
        listMapView[5] = view6

        viewHolder.setOnClickListener{
            fakeEditText.requestFocus()
            openKeyBoard()
        }
                fakeEditText.addTextChangedListener(object :TextWatcher{
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        //Not used
                    }
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        //Not used
                    }
                    override fun afterTextChanged(s: Editable?) {
                        // Every cell is set from the text first, so an edit of several characters
                        // at once, such as a paste or an autofill, leaves no cell stale.
                        listMapView.forEach { (index, cell) ->
                            if (index < (s?.length ?: 0)) {
                                cell.setActive(true)
                                cell.setText(s!![index].toString())
                            } else {
                                cell.removeText()
                            }
                        }
                        // This repeats the loop's work for the last typed position. For example,
                        // with the text "123", case 3 writes "3" into view3 and clears view4,
                        // which the loop had already done.
                        when(s?.length ?: 0){
                            1->{
                                setView(
                                    activeView = view1,
                                    value = s?.subSequence(s.length -1, s.length).toString() ,
                                    removeActiveView = view2
                                )
                            }
                            2->{
                                setView(
                                    activeView = view2,
                                    value = s?.subSequence(s.length -1, s.length).toString() ,
                                    removeActiveView = view3
                                )
                            }
                            3->{
                                setView(
                                    activeView = view3,
                                    value = s?.subSequence(s.length -1, s.length).toString() ,
                                    removeActiveView = view4
                                )
                            }
                            4->{
                                setView(
                                    activeView = view4,
                                    value = s?.subSequence(s.length -1, s.length).toString() ,
                                    removeActiveView = view5
                                )
                            }
                            5->{
                                setView(
                                    activeView = view5,
                                    value = s?.subSequence(s.length -1, s.length).toString() ,
                                    removeActiveView = view6
                                )
                            }
                            6->{
                                setView(
                                    activeView = view6,
                                    value = s?.subSequence(s.length -1, s.length).toString() ,
                                )
                            }
                            else->{
                                // This branch is reached when the text is empty, and also when it
                                // has more than six characters.
                                view1.removeText()
                            }

                        }
                        // The callback fires on every change, not only when six characters are
                        // present. A listener therefore also receives partial codes such as "12"
                        // and the empty string.
                        onPinCodeEntered?.invoke(s.toString())
                    }
                })
    }

    /**
     * removeActiveView is the cell after activeView. It is cleared so that a character removed by
     * backspace disappears. The sixth cell has no successor, so it passes null.
     */
    private fun setView(activeView: PhoneVerificationIndicator, value: String, removeActiveView: PhoneVerificationIndicator? = null){
        removeActiveView?.removeText()
        activeView.setActive(true)
        activeView.setText(value)
    }

    fun onPinCodeListener(onPinCodeEntered: (String) -> Unit){
        this.onPinCodeEntered = onPinCodeEntered;
    }

    /**
     * Characters past index 5 find no key in listMapView and are skipped. The setText below then
     * fires the watcher, which refreshes the cells again and passes the code to the callback.
     */
    fun initCode(code: String){
        code.forEachIndexed { index, char ->
            listMapView[index]?.let {
                it.setText(char.toString())
                it.setActive(true)
            }
        }
        fakeEditText.setText(code)
        // This puts the cursor at the end, so further typing appends to the code.
        fakeEditText.setSelection(fakeEditText.length())
    }

    fun clear(){
        // Setting empty text fires the watcher, which clears every cell and invokes the callback
        // with an empty string.
        fakeEditText.setText("")
        // The range 0..6 includes 6, which has no entry and is skipped by the null check.
        for (i in 0..6){
            listMapView[i]?.let{
                it.setText("")
                it.setActive(false)
            }
        }
    }

    private fun openKeyBoard(){
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is requested for fakeEditText, the field that holds the code.
        imm.showSoftInput(fakeEditText, InputMethodManager.SHOW_FORCED)
    }
}
