/*
 * Inflates each generated view binding under the app theme and checks that it returns a root view.
 * The tests group the layouts by the app's screens.
 */
package kh.org.nbc.bakongauth.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kh.org.nbc.bakongauth.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every layout inflates through its binding: a missing id or a wrong view class throws in bind. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {

    /**
     * Wrapping AppTheme around the test application makes theme attributes in the layouts resolve
     * as they do on the app's screens.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * Calls each inflate function with the shared inflater, in order. The first binding that
     * throws or has no root fails the test, and the rest of that group are not tried.
     */
    private fun inflates(vararg inflate: (LayoutInflater) -> ViewBinding) = inflate.forEach { assertNotNull(it(inflater).root) }

    /**
     * Each group is its own test, so one broken layout fails only its own group.
     */
    @Test
    fun startOnboardingAndRoot() = inflates(
        ActivityOnBoardingBinding::inflate, ItemsOnBoardingSliderBinding::inflate, ActivityRootDetectedBinding::inflate,
        ActivityAppUnderMaintenaceBinding::inflate
    )

    @Test
    fun registrationSignInAndOtp() = inflates(
        ActivityRegistrationBinding::inflate, ActivitySignInBinding::inflate, ActivityDisplayNameBinding::inflate,
        ActivityPhoneVerificationBinding::inflate, VerifyCodeHolderCustomViewBinding::inflate,
        ActivityAuthenticationBinding::inflate,
        VerifyCodeIndicatorCustomViewBinding::inflate, ActivityConfirmProviderBinding::inflate,
        BottomSheetAttemptOtpBinding::inflate, DialogTwoButtonBinding::inflate
    )

    @Test
    fun pinScreens() = inflates(
        ActivityNewPinCodeBinding::inflate, ActivityLoginPinCodeBinding::inflate, CustomMenuToolbarBinding::inflate,
        ViewNumericKeyboardBinding::inflate, BottomSheetSwichAccountBinding::inflate,
        BottomSheetAccountPermanentLockedBinding::inflate
    )

    /**
     * Bottom sheet and dialog layouts are inflated on their own here, without a parent view.
     */
    @Test
    fun homeScanAndSigning() = inflates(
        ActivityEmptyMainBinding::inflate, ActivityMainBinding::inflate, ItemScanBinding::inflate,
        ViewLastActivitiesBinding::inflate, ActivityCompanyOwnerBinding::inflate, ActivityScanQrBinding::inflate,
        BottomSheetNotificationBinding::inflate, BottomSheetBiometricBinding::inflate,
        BottomSheetForceUpdateBinding::inflate
    )

    @Test
    fun settingsAccountAndDialogs() = inflates(
        ActivitySettingBinding::inflate, ActivityAccountInformationBinding::inflate, BottomSheetRevokeKeyBinding::inflate,
        DeleteAccountBottomsheetBinding::inflate,
        BottomSheetLanguageBinding::inflate, BottomSheetDynamicBinding::inflate, AlertDialogInformationBinding::inflate,
        DialogInformationBinding::inflate
    )
}
