package kh.org.nbc.bakongauth.view.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.login.LoginPinCodeActivity
import kh.org.nbc.bakongauth.view.activity.onboarding.OnBoardingActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity
import kh.org.nbc.bakongauth.view.activity.root.RootDetectedActivity

class SplashActivity : FragmentActivity() {

    @Inject
    lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        (application as BakongAuthApplication).appComponent.inject(this)

        // Injection runs before super.onCreate, so viewModel is already set when the superclass
        // starts restoring state.
        super.onCreate(savedInstanceState)

        // Close when an existing task was just brought to the front
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) finish()

        // Observed once for the activity's life, so each state is rendered once.
        viewModel.viewState.observe(this) { render(it) }
    }

    /**
     * This runs on every resume, so the route is checked again and a screen is launched each time
     * the splash returns to the front.
     */
    override fun onResumeFragments() {
        super.onResumeFragments()
        // The observer set in onCreate is active while resumed, so the new state is rendered at
        // once.
        viewModel.appEnter()
    }

    private fun render(state: SplashViewState) {
        when (state) {
            SplashViewState.AuthenticateRequired -> RegistrationActivity.launch(this)
            SplashViewState.OnBoardingScreen -> OnBoardingActivity.launch(this)
            SplashViewState.Authenticated -> LoginPinCodeActivity.launch(this)
            SplashViewState.RootDetected -> RootDetectedActivity.launch(this)
        }
    }

}
