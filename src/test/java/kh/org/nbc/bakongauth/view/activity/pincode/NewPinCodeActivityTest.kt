/*
 * Checks that a new PIN is not saved when its confirmation differs. A NewPinCodeActivity started
 * for registration takes one PIN, switches its title to the confirm prompt, then gets a different
 * PIN. The test expects the error text, the confirm title still shown, no stored PIN and no next
 * screen.
 */
package kh.org.nbc.bakongauth.view.activity.pincode

import android.content.Intent
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.AppHost.text
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.repository.PinCodeRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
/** The PIN is set only when its confirmation matches. */
class NewPinCodeActivityTest {

    @Test
    fun confirmationThatDiffersIsRefusedAndStartsOver() {
        // The action type is stored by its enum name. The username carries the 855 prefix,
        // matching what registration builds from the 8 typed digits.
        val userInfo = UserInfo().apply { username = "85512345678"; actionType = ActionType.REGISTER.name }
        val intent = Intent(AppHost.boot(), NewPinCodeActivity::class.java).putExtra("USER_INFO_KEY", userInfo)
        val pin = Robolectric.buildActivity(NewPinCodeActivity::class.java, intent).setup().get()

        pin.enterPin("123456")
        assertEquals(pin.getString(R.string.confirm_your_pin_code), pin.text(R.id.pinCodeTitleTextView))
        pin.enterPin("654321")

        assertEquals(pin.getString(R.string.registration_wrong_pinCode), pin.text(R.id.pinCodeErrorTextView))
        assertEquals(pin.getString(R.string.confirm_your_pin_code), pin.text(R.id.pinCodeTitleTextView))
        // The repository is rebuilt over the activity's own preferences and cipher so the stored
        // PIN can be read directly. Null means the mismatch saved nothing.
        assertNull(PinCodeRepositoryImpl(SecureStorageImpl(PreferencesStorage(pin), SecureCipherImpl(pin))).getPinCode())
        // The test expects AppHost.next(500) to give null, meaning no activity was started after
        // the refused confirmation.
        assertNull(AppHost.next(500))
    }
}
