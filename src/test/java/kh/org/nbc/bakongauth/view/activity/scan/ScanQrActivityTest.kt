/*
 * Covers QR scanning on a signed-in device against a server started for each test. The tests cover
 * activating the device and then naming the merchant, the errors for a used or unknown activation
 * QR, approving a sign request only once, and text that is not a sign request. Each test opens the
 * scanner from a home screen, scans a string and reads the result dialog. After a success, the
 * dialog's OK is followed by receive, which hands the scanner back to the home. The helpers supply
 * a gallery picture and an activation QR already bound to another account.
 */
package kh.org.nbc.bakongauth.view.activity.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import kh.org.nbc.bakongauth.AppHost
import kh.org.nbc.bakongauth.AppHost.registerPhoneAccount
import kh.org.nbc.bakongauth.AppHost.tap
import kh.org.nbc.bakongauth.AppHost.type
import kh.org.nbc.bakongauth.AppHost.shown
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.SignedInDevice.activities
import kh.org.nbc.bakongauth.SignedInDevice.dialog
import kh.org.nbc.bakongauth.SignedInDevice.openScanner
import kh.org.nbc.bakongauth.SignedInDevice.receive
import kh.org.nbc.bakongauth.SignedInDevice.scan
import kh.org.nbc.bakongauth.SignedInDevice.text
import kh.org.nbc.bakongauth.data.storage.PreferencesStorageProfile
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageProfileImpl
import kh.org.nbc.bakongauth.repository.ProfileRepositoryImpl
import kh.org.nbc.bakongauth.view.activity.company_owner.CompanyOwnerActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity
import kh.org.nbc.bakongauth.view.custom_view.DynamicBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ScanQrActivityTest {

    private val server = AppHost.startServer()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    @Test
    fun activationQrRegistersTheDeviceKeyThenTheMerchantIsNamed() {
        val empty = SignedInDevice.emptyHome(server)
        empty.tap(R.id.activateNowButton)
        // openScanner gives the scanner together with the intent that started it. Both are later
        // passed to receive.
        val (scanner, intent) = openScanner()
        // The server issues the activation string for merchant SHOP1, so the server accepts it.
        scanner.scan(server.service().issueActivation("SHOP1"))

        val success = dialog()
        assertEquals(scanner.getString(R.string.activate_successfully), success.text(R.id.titleTextView))
        assertEquals("This device is activated for SHOP1", success.text(R.id.descriptionTextView))
        success.findViewById<View>(R.id.okayButton).performClick()
        // Handing the scanner back to the empty home moves the flow on to CompanyOwnerActivity.
        empty.receive(scanner, intent)

        val owner = AppHost.startNext() as CompanyOwnerActivity
        owner.type(R.id.merchantAliasKeyEditText, "Sokha_Shop")
        owner.tap(R.id.pickImageButton)
        // The image picker's intent is answered with RESULT_OK and the gallery URI, as a picker
        // app would answer it.
        shadowOf(owner).receiveResult(AppHost.next(), Activity.RESULT_OK, Intent().setData(galleryPicture()))
        owner.tap(R.id.saveButton)

        val home = AppHost.startNext() as MainActivity
        val list = home.findViewById<View>(R.id.mainRecyclerView)
        assertEquals("Sokha_Shop", AppHost.waitFor { list.findViewById<TextView>(R.id.welcomeLabelTextView)?.text?.toString() })
        // The picked picture is expected to be saved as a file at the path the profile repository
        // stores.
        assertTrue(File(profile().getImagePath()).isFile)
    }

    @Test
    fun usedOrUnknownActivationQrShowsTheActivationError() {
        SignedInDevice.emptyHome(server).tap(R.id.activateNowButton)
        val (scanner, _) = openScanner()

        // The first scan uses a QR already bound to another device, and the later scan uses a
        // string the server never issued. Both show the activate_failed title and differ only in
        // the description.
        scanner.scan(activationUsedByAnotherDevice())
        val used = dialog()
        assertEquals(scanner.getString(R.string.activate_failed), used.text(R.id.titleTextView))
        assertEquals("This QR code was already used. Ask for a new one.", used.text(R.id.descriptionTextView))
        used.findViewById<View>(R.id.okayButton).performClick()

        // A string naming SHOP1 that the server never issued.
        scanner.scan("activate:SHOP1:unknown")
        val unknown = dialog()
        assertEquals(scanner.getString(R.string.activate_failed), unknown.text(R.id.titleTextView))
        assertEquals("This QR code does not activate a device.", unknown.text(R.id.descriptionTextView))
    }

    @Test
    fun signRequestQrIsSignedOnceAndHomeShowsIt() {
        val home = SignedInDevice.home(server).get()
        // The server issues a sign QR for SHOP1 with purpose LOGIN. The success description
        // repeats the purpose and the merchant.
        val qr = server.service().issueSignQr("SHOP1", "Log in to SHOP1 at 10:00", "LOGIN")

        val (scanner, intent) = scanFromHome(home, qr)
        val success = dialog()
        assertEquals("Request approved", success.text(R.id.titleTextView))
        assertEquals("You approved the LOGIN request from SHOP1.", success.text(R.id.descriptionTextView))
        success.findViewById<View>(R.id.okayButton).performClick()
        home.receive(scanner, intent)
        // The home's activity list is polled until its first entry reads Request approved.
        assertEquals("Request approved", AppHost.waitFor { home.activities().firstOrNull()?.takeIf { it == "Request approved" } })

        // The same QR is scanned a second time. The request can be answered only once, so this
        // scan shows sign_failed.
        scanFromHome(home, qr)
        val again = dialog()
        assertEquals(home.getString(R.string.sign_failed), again.text(R.id.titleTextView))
        assertEquals("This request was already answered.", again.text(R.id.descriptionTextView))
    }

    @Test
    fun textThatIsNoSignRequestShowsTheInvalidQrSheet() {
        val home = SignedInDevice.home(server).get()
        // A plain URL is not a sign request, so the scanner shows the invalid QR bottom sheet
        // rather than a dialog.
        val (scanner, _) = scanFromHome(home, "https://shop1.example/login")

        val sheet = scanner.shown<DynamicBottomSheet>()
        assertEquals(scanner.getString(R.string.qr_is_invalid), sheet.requireView().findViewById<TextView>(R.id.dynamic_title_view).text)
    }

    /**
     * Taps the scan entry in the home's list, opens the scanner and scans qr at once. It returns
     * the same pair as openScanner.
     */
    private fun scanFromHome(home: MainActivity, qr: String): Pair<ScanQrActivity, Intent> {
        home.findViewById<View>(R.id.mainRecyclerView).findViewById<View>(R.id.scanQrCodeView).performClick()
        return openScanner().also { it.first.scan(qr) }
    }

    /** A picture in the phone's gallery, served by the gallery's content provider. */
    private fun galleryPicture(): Uri {
        // An 8×8 ARGB bitmap compressed as PNG at quality 100 gives real image bytes.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://gallery.provider/images/1")
        // The shadow content resolver serves those bytes at the URI, so the app can open it as a
        // gallery image.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(png.toByteArray()))
        return uri
    }

    private fun profile() = ProfileRepositoryImpl(
        SecureStorageProfileImpl(PreferencesStorageProfile(context), SecureCipherImpl(context)), PreferencesStorageProfile(context)
    )

    /** The merchant's QR code, already scanned by another account's device. */
    private fun activationUsedByAnotherDevice(): String {
        // The QR is issued first. Then a second account logs in from other-device and registers a
        // key with that QR, which uses it up.
        val qr = server.service().issueActivation("SHOP1")
        server.registerPhoneAccount("85598765432", "Dara", "333333")
        // Login takes the PIN as a lowercase hex SHA-256. Each byte becomes two digits through
        // %02x, so 32 bytes give 64 characters.
        val pinHash = MessageDigest.getInstance("SHA-256").digest("333333".toByteArray()).joinToString("") { "%02x".format(it) }
        // The access token is read from the login response's data map and sent to registerKey with
        // a Bearer prefix.
        val login = server.service().login(json("username" to "85598765432", "deviceId" to "other-device", "pincodeHash" to pinHash))
        // The encoded base point of Ed25519: a valid public key.
        server.service().registerKey(json("qrContent" to qr, "publicKey" to "58" + "66".repeat(31)),
            "Bearer " + (login.data as Map<*, *>)["accessToken"])
        return qr
    }

    /**
     * Builds a JsonObject for the server calls from key-value pairs, through a Map that Gson turns
     * into a tree.
     */
    private fun json(vararg pairs: Pair<String, Any?>) = Gson().toJsonTree(mapOf(*pairs)).asJsonObject
}
