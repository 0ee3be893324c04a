/*
 * Tests the linked-account home after a PIN login. The home must show the account's name, the
 * alias given to SignedInDevice.home and the recent activity list. The newest entry of that list
 * must describe the device key and carry today's date.
 */
package kh.org.nbc.bakongauth.view.activity.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.enterPin
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.activities
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.custom_view.LastActivitiesComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainActivityTest {

    private val server = AppHost.startServer()

    @After
    fun stop() = server.stop()

    @Test
    fun homeAfterThePinShowsTheNameTheAliasAndRecentActivity() {
        SignedInDevice.home(server, alias = "Sokha_Shop")
        (AppHost.launch() as LoginPinCodeActivity).enterPin(SignedInDevice.PIN)

        val home = AppHost.startNext() as MainActivity
        val list = home.findViewById<View>(R.id.mainRecyclerView)
        // Waits until the activity list has entries, and its titles must come in this order.
        assertEquals(listOf("Device key registered", "Signed in", "Signed up"), AppHost.waitFor { home.activities().ifEmpty { null } })
        assertEquals(SignedInDevice.NAME, list.findViewById<TextView>(R.id.usernameTextView).text.toString())
        assertEquals("Sokha_Shop", list.findViewById<TextView>(R.id.welcomeLabelTextView).text.toString())
        // Child 0 is the top entry, the device key registration.
        val latest = list.findViewById<ViewGroup>(R.id.lastActivitiesViewHolder).getChildAt(0) as LastActivitiesComponent
        assertEquals("This device signs for SHOP1.", latest.findViewById<TextView>(R.id.descriptionTextView).text.toString())
        // Only the leading day-month-year part is compared, so whatever follows it in the text
        // does not matter.
        assertTrue(latest.findViewById<TextView>(R.id.timeTextView).text.startsWith(SimpleDateFormat("d MMMM yyyy").format(Date())))
    }
}
