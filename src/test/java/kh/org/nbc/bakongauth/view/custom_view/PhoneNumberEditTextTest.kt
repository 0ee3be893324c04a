/*
 * Robolectric checks of PhoneNumberEditText's formatting; JUnit builds a fresh field for each
 * test, which drives it through its Editable by keystrokes, setText or a deletion and compares the
 * text.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The phone field of registration, sign-in and forgot PIN: "12 345-678" as the user types. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberEditTextTest {

    private val field = PhoneNumberEditText(RuntimeEnvironment.getApplication())

    /**
     * One insert per character at the cursor, so the field reformats after each keystroke as it
     * would while typing.
     */
    private fun type(text: String) = text.forEach { field.text!!.insert(field.selectionStart, it.toString()) }

    @Test
    fun typedDigitsGetASpaceAfterTwoAndADashAfterFive() {
        type("12")
        assertEquals("12 ", field.text.toString())
        type("345678")
        assertEquals("12 345-678", field.text.toString())
        assertEquals(field.length(), field.selectionStart)
    }

    @Test
    fun pastedNumberIsCutAtNineDigits() {
        field.setText("0123456789")
        assertEquals("01 234-5678", field.text.toString())
    }

    @Test
    fun deletingASeparatorAlsoDeletesTheDigitBeforeIt() {
        type("12345678")
        field.setSelection(7)
        // Index 6 of "12 345-678" is the dash, so the 5 goes too and the digits 1234678 regroup.
        field.text!!.delete(6, 7)
        assertEquals("12 346-78", field.text.toString())
    }
}
