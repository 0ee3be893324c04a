/*
 * Provides an EditText for phone numbers. An input filter limits how many digits each inserted
 * chunk may carry, and a text watcher rebuilds the text from its digits after every edit. The
 * watcher classifies each edit in beforeTextChanged. Then, in afterTextChanged, it strips
 * non-digits, passes the digits and cursor to PrettyCambodianPhoneNumberFormatter, writes the
 * result back and restores the cursor. A flag stops the watcher from reacting to its own rewrite.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import kh.org.nbc.bakongauth.R
import kotlin.math.min

class PhoneNumberEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleResId: Int = R.attr.editTextStyle,
) : AppCompatEditText(context, attributeSet, defStyleResId) {
    /**
     * Read by the filter on every edit, so changing it affects later input only.
     */
    var maxPhoneLength = 9

    init {
        filters = arrayOf<InputFilter>(PhoneNumberLengthFilter())
        addTextChangedListener(PhoneNumberTextWatcher(this))
    }

    private class PhoneNumberTextWatcher(private val phoneField: EditText) : TextWatcher {
        private var actionPosition = 0
        private var ignoreOnPhoneChange = false

        enum class Action {
            NONE, INSERT, DIGIT_REMOVAL, SPECIAL_SYMBOL_REMOVAL
        }

        private var characterAction = Action.NONE

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            if (count == 0 && after == 1) { // This is a digit insertion
                characterAction = Action.INSERT
            } else if (count == 1 && after == 0) { // This is a digit removal
                // A removed space, or a dash past index 0, counts as a separator. actionPosition
                // then points at the character before it, which afterTextChanged also deletes so
                // that the backspace removes a digit.
                if (s[start] != ' ' && (s[start] != '-' || start <= 0)) {
                    characterAction = Action.DIGIT_REMOVAL
                } else { // special symbols removal, like space or dash
                    characterAction = Action.SPECIAL_SYMBOL_REMOVAL
                    actionPosition = start - 1
                }
            } else {
                characterAction = Action.NONE
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            if (ignoreOnPhoneChange) {
                return
            }
            val cursor = phoneField.selectionStart
            var selectionStart = cursor
            var phone = phoneField.text.toString()
            if (characterAction == Action.SPECIAL_SYMBOL_REMOVAL) {
                // Example: deleting the space in "012 345" leaves "012345" with actionPosition 2
                // and the cursor at 3; this step turns it into "01345" with the cursor at 2.
                phone = phone.substring(0, actionPosition) + phone.substring(actionPosition + 1)
                selectionStart--
            }
            // Delete all non-digit characters
            val digitsBuilder = StringBuilder(phone.length)
            phone.indices.forEach {
                if (phone[it].isDigit()) {
                    digitsBuilder.append(phone[it])
                } else if (it < cursor) {
                    selectionStart--
                }
            }
            selectionStart += PrettyCambodianPhoneNumberFormatter.format(digitsBuilder, selectionStart)
            // replace fires this watcher again, and the flag makes that nested call return at
            // once.
            ignoreOnPhoneChange = true
            s.replace(0, s.length, digitsBuilder)
            if (selectionStart >= 0) {
                phoneField.setSelection(min(selectionStart, phoneField.length()))
            }
            ignoreOnPhoneChange = false
        }
    }

    private inner class PhoneNumberLengthFilter : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence {
            // An empty source, as in a deletion, passes through as an empty replacement.
            if (source.isNullOrEmpty()) return ""

            val digitsFilter = StringBuilder()
            var i = 0
            val length = source.length
            while (i < length) {
                val chr = source[i]
                if (chr.isDigit()) {
                    digitsFilter.append(chr)
                }
                i++
            }

            // Only digits in the inserted chunk are counted, not those already in the field. Past
            // the limit, characters are kept until the digit count exceeds maxPhoneLength: with 9,
            // pasting "0123456789" yields "012345678".
            if (digitsFilter.length > maxPhoneLength) {
                var filtered = ""
                var digitsCount = 0
                var j = 0
                while (j < source.length) {
                    val chr = source[j]
                    if (chr.isDigit()) {
                        digitsCount++
                    }
                    if (digitsCount <= maxPhoneLength) {
                        filtered += chr
                    }
                    j++
                }
                return filtered
            }

            return source
        }
    }
}
