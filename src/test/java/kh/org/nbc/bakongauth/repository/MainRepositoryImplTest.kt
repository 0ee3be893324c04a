/*
 * Drives QR signing end to end against the local AuthServer. An account is registered, and a
 * device key from BakongAuthRepositoryImpl is linked to merchant SHOP1 through an issued
 * activation. MainRepositoryImpl then signs QR payloads issued by the server. One keys object
 * backs both RegisterKeyRepositoryImpl and MainRepositoryImpl, so the key that signs is the key
 * that was linked. A first signature is expected to succeed, a repeat of the same QR to be refused
 * as already signed, and a message that differs from its QR's to fail.
 */
package kh.org.nbc.bakongauth.repository

import android.app.Application
import com.google.gson.Gson
import java.security.SecureRandom
import jp.co.drarovia.crypto.ed25519.Ed25519Sha3
import kh.org.nbc.bakongauth.data.model.SignQrModel
import kh.org.nbc.bakongauth.data.model.key.KeysCreatorImpl
import kh.org.nbc.bakongauth.error.ErrorCodes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode

/** Signing a merchant's QR request with the device key registered at the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainRepositoryImplTest {

    private val standIn = StandInServer(RuntimeEnvironment.getApplication())
    private val ed25519Sha3 = Ed25519Sha3()
    /**
     * Uses the shared secure storage and a MnemonicRepositoryImpl on SecureRandom. It shares one
     * Ed25519Sha3 instance with its KeysCreatorImpl.
     */
    private val keys = BakongAuthRepositoryImpl(
        standIn.secureStorage, MnemonicRepositoryImpl(SecureRandom()), ed25519Sha3, KeysCreatorImpl(ed25519Sha3)
    )
    private val repository = MainRepositoryImpl(standIn.route, keys)

    @After
    fun stop() = standIn.stop()

    @Test
    fun signedQrMessageIsAcceptedAndAChangedOneIsRefused() {
        // This PIN hash and device id only create the account; the test never logs in with them.
        standIn.register("85512345678", "a".repeat(64), "device-1")
        val activation = standIn.server.service().issueActivation("SHOP1")
        // Linking has to succeed before signing, so the test stops here if isLinked is not true.
        assertEquals(true, RegisterKeyRepositoryImpl(standIn.route, keys).registerKey(activation).blockingGet().data.isLinked)
        val qr = standIn.server.service().issueSignQr("SHOP1", "Log in to SHOP1 at 10:00", "LOGIN")
        val other = standIn.server.service().issueSignQr("SHOP1", "Pay 10 USD to SHOP1", "PAYMENT")

        // The message comes from the QR's own JSON, so the signed text is exactly what the server
        // issued for it.
        val signed = repository.signByQr(qr, Gson().fromJson(qr, SignQrModel::class.java).message!!).blockingGet()
        // The same QR a second time is expected to give ERORR_CODE_ALREADY_SIGNED.
        val again = repository.signByQr(qr, Gson().fromJson(qr, SignQrModel::class.java).message!!).blockingGet()
        // The issued PAYMENT message reads 10 USD but the text signed reads 1000 USD, so
        // SIGN_KEY_FAILED is expected.
        val changed = repository.signByQr(other, "Pay 1000 USD to SHOP1").blockingGet()

        assertEquals(0, signed.responseCode)
        assertNotNull(signed.data.title)
        assertEquals(ErrorCodes.ERORR_CODE_ALREADY_SIGNED, again.errorCode)
        assertEquals(ErrorCodes.SIGN_KEY_FAILED, changed.errorCode)
    }
}
