/*
 * Checks the display name's length rule by reading the Next button's state after each of four
 * texts is typed into the same field.
 */
package kh.org.nbc.bakongauth.view.activity.registration

import android.content.Intent
import android.view.View
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A display name is taken at 2 to 30 characters. */
@RunWith(RobolectricTestRunner::class)
class DisplayNameActivityTest {

    @Test
    fun nextIsEnabledOnlyForTwoToThirtyCharacters() {
        val intent = Intent(AppHost.boot(), DisplayNameActivity::class.java).putExtra("USER_INFO_KEY", UserInfo())
        val displayName = Robolectric.buildActivity(DisplayNameActivity::class.java, intent).setup().get()
        val next = displayName.findViewById<View>(R.id.nextButton)

        // Each entry replaces the field's text and records the button state. One and 31 characters
        // fall outside 2 to 30, so the expected list is false, true, true, false.
        val enabled = listOf("A", "Al", "a".repeat(30), "a".repeat(31)).map {
            displayName.type(R.id.displayNameEdittextView, it)
            next.isEnabled
        }

        assertEquals(listOf(false, true, true, false), enabled)
    }
}
