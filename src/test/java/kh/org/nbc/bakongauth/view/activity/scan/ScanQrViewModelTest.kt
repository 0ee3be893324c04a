/*
 * Runs ScanQrViewModel against hand-written repositories. signByQr records each qrContent and
 * message pair in sent and returns answer; registerKey returns registered. Both start as Singles
 * that never finish. Every other repository member throws AssertionError, so any unexpected call
 * fails the test. All four schedulers are trampoline, so the view model's work runs on the calling
 * thread.
 */
package kh.org.nbc.bakongauth.view.activity.scan

import android.os.Looper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.net.ConnectException
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.RejectRequest
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.data.response.RegisterKeyResponse
import kh.org.nbc.bakongauth.data.response.SignMessageResponse
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.MainRepository
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How scanned text becomes a sign request, or an invalid QR, and how network errors show. */
@RunWith(RobolectricTestRunner::class)
class ScanQrViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Pair<String, String>>()
    /**
     * A test replaces answer or registered before calling the view model, to choose the network
     * outcome.
     */
    private var answer: Single<BaseResponse<SignMessageResponse>> = Single.never()
    private var registered: Single<BaseResponse<RegisterKeyResponse>> = Single.never()

    private val mainRepository = object : MainRepository {
        override fun signByQr(qrContent: String, message: String): Single<BaseResponse<SignMessageResponse>> {
            sent += qrContent to message
            return answer
        }
        override fun rejectSign(rejectRequest: RejectRequest) = throw AssertionError()
        override fun signByNotification(message: String, requestId: String) = throw AssertionError()
        override fun getRecentActivity() = throw AssertionError()
    }
    private val registerKeyRepository = object : RegisterKeyRepository {
        override fun registerKey(qrContent: String) = registered
        override fun revokeKey() = throw AssertionError()
    }
    private val schedulers = object : RxSchedulers {
        override fun main() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun newThread() = Schedulers.trampoline()
    }
    /**
     * The account repository is the real one, built over the application's storage.
     */
    private val viewModel = ScanQrViewModel(mainRepository, registerKeyRepository,
        AccountRepositoryImpl(SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context))), schedulers)

    @Test
    fun textThatIsNotJsonIsAnInvalidQr() {
        viewModel.signByQr("https://shop1.example/login")

        // A URL is rejected before any network call, so sent stays empty.
        assertEquals(ScanQrViewState.InvalidQr, viewModel.viewState.value)
        assertEquals(emptyList<Pair<String, String>>(), sent)
    }

    @Test
    fun jsonWithoutAMessageIsAnInvalidQr() {
        // Valid JSON with participantCode and requestId but no message is still InvalidQr, and
        // nothing is sent.
        viewModel.signByQr("""{"participantCode":"SHOP1","requestId":"r1"}""")

        assertEquals(ScanQrViewState.InvalidQr, viewModel.viewState.value)
        assertEquals(emptyList<Pair<String, String>>(), sent)
    }

    @Test
    fun signRequestSendsItsMessageWithTheWholeQr() {
        val qr = """{"participantCode":"SHOP1","requestId":"r1","message":"Pay 10 USD","purpose":"PAYMENT"}"""

        viewModel.signByQr(qr)

        // The whole QR string goes to the repository as qrContent, together with its message field
        // alone.
        assertEquals(listOf(qr to "Pay 10 USD"), sent)
        // answer is still Single.never(), so the state stays Loading.
        assertEquals(ScanQrViewState.Loading, viewModel.viewState.value)
    }

    @Test
    fun signingAndActivatingCutOffByTheNetworkShowTheConnectionError() {
        val alerts = mutableListOf<Alert>()
        // There is no lifecycle owner here, so observeForever is used; every alert that arrives is
        // collected.
        viewModel.error.observeForever { alerts += it }
        answer = Single.error(ConnectException())
        registered = Single.error(ConnectException())

        viewModel.signByQr("""{"message":"Pay 10 USD"}""")
        // Idling the main looper runs whatever was queued on it before the next call.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.registerKey("activation")
        shadowOf(Looper.getMainLooper()).idle()

        // Both ConnectException failures map to connection_failed, one alert per call.
        assertEquals(listOf(R.string.connection_failed, R.string.connection_failed), alerts.map { it.titleRes })
    }
}
