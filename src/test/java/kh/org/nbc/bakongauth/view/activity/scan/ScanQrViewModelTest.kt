package kh.org.nbc.bakongauth.view.activity.scan

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kh.org.nbc.bakongauth.data.model.BaseResponse
import kh.org.nbc.bakongauth.data.network.RxSchedulers
import kh.org.nbc.bakongauth.data.request.RejectRequest
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import kh.org.nbc.bakongauth.data.response.SignMessageResponse
import kh.org.nbc.bakongauth.repository.AccountRepositoryImpl
import kh.org.nbc.bakongauth.repository.MainRepository
import kh.org.nbc.bakongauth.repository.RegisterKeyRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How scanned text becomes a sign request, or an invalid QR. */
@RunWith(RobolectricTestRunner::class)
class ScanQrViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sent = mutableListOf<Pair<String, String>>()

    private val mainRepository = object : MainRepository {
        override fun signByQr(qrContent: String, message: String): Single<BaseResponse<SignMessageResponse>> {
            sent += qrContent to message
            return Single.never()
        }
        override fun rejectSign(rejectRequest: RejectRequest) = throw AssertionError()
        override fun signByNotification(message: String, requestId: String) = throw AssertionError()
        override fun getRecentActivity() = throw AssertionError()
    }
    private val registerKeyRepository = object : RegisterKeyRepository {
        override fun registerKey(qrContent: String) = throw AssertionError()
        override fun revokeKey() = throw AssertionError()
    }
    private val schedulers = object : RxSchedulers {
        override fun main() = Schedulers.trampoline()
        override fun io() = Schedulers.trampoline()
        override fun computation() = Schedulers.trampoline()
        override fun newThread() = Schedulers.trampoline()
    }
    private val viewModel = ScanQrViewModel(mainRepository, registerKeyRepository,
        AccountRepositoryImpl(SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context))), schedulers)

    @Test
    fun textThatIsNotJsonIsAnInvalidQr() {
        viewModel.signByQr("https://shop1.example/login")

        assertEquals(ScanQrViewState.InvalidQr, viewModel.viewState.value)
        assertEquals(emptyList<Pair<String, String>>(), sent)
    }

    @Test
    fun jsonWithoutAMessageIsAnInvalidQr() {
        viewModel.signByQr("""{"participantCode":"SHOP1","requestId":"r1"}""")

        assertEquals(ScanQrViewState.InvalidQr, viewModel.viewState.value)
        assertEquals(emptyList<Pair<String, String>>(), sent)
    }

    @Test
    fun signRequestSendsItsMessageWithTheWholeQr() {
        val qr = """{"participantCode":"SHOP1","requestId":"r1","message":"Pay 10 USD","purpose":"PAYMENT"}"""

        viewModel.signByQr(qr)

        assertEquals(listOf(qr to "Pay 10 USD"), sent)
        assertEquals(ScanQrViewState.Loading, viewModel.viewState.value)
    }
}
