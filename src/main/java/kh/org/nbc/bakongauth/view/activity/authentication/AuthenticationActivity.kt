/*
 * Runs a one-shot Google or Facebook sign-in chosen by the caller's AuthenticationInfo extra and
 * passes the provider token to AuthenticationViewModel for Firebase sign-in. It then returns a
 * UserInfo to the caller as the activity result. The view model reports back through viewState,
 * handled by render, and through error. A success ends in updateUI, which signs out of the
 * provider and finishes. Firebase sign-out also runs in onStop, so the session does not outlive
 * the activity.
 */
package kh.org.nbc.bakongauth.view.activity.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase

import javax.inject.Inject

import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.data.model.AuthenticationInfo
import kh.org.nbc.bakongauth.data.model.ProviderType
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.databinding.ActivityAuthenticationBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity

class AuthenticationActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: AuthenticationViewModel

    private lateinit var auth: FirebaseAuth
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var callbackManager: CallbackManager
    /**
     * Read from the launching intent in startProviderSignIn; if the extra is missing it stays
     * null, no sign-in starts, and updateUI copies null action and provider types.
     */
    private var authenticationInfo: AuthenticationInfo? = null
    private lateinit var binding: ActivityAuthenticationBinding

    /**
     * Injection happens before super.onCreate, so viewModel is set before any observer or callback
     * can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(activity = this)

        activityEnterFadeInAnimation()
        super.onCreate(savedInstanceState)

        // Inflate the Layout
        binding = ActivityAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // init must run before startProviderSignIn, which reads auth and may click facebookButton,
        // which needs the callback registered in init.
        init()

        startProviderSignIn()

        viewModel.viewState.observe(this, ::render)
    }

    private fun init() {
        auth = Firebase.auth
        callbackManager = CallbackManager.Factory.create()
        binding.facebookButton.setPermissions(listOf("email", "public_profile"))
        // Facebook results reach these callbacks through callbackManager, which onActivityResult
        // feeds with every request code other than RC_SIGN_IN.
        binding.facebookButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The outcome returns through viewState or error, observed in onCreate and
                    // init.
                    viewModel.facebookAuth(this@AuthenticationActivity, result.accessToken)
                }

                override fun onCancel() {
                    Log.d(TAG, "facebook:onCancel")
                    // Cancel and error both finish without setting a result, so the caller
                    // receives RESULT_CANCELED.
                    authenticationFailed()
                }

                override fun onError(error: FacebookException) {
                    Log.d(TAG, "facebook:onError", error)
                    authenticationFailed()
                }
            })

        binding.progressBar.visibility = View.VISIBLE

        // View-model errors use the same onError as the connection alerts in render and
        // onActivityResult.
        viewModel.error.observe(this, ::onError)
    }

    private fun startProviderSignIn() {
        // The cast yields null when the extra is absent; an extra of another type would throw
        // ClassCastException.
        authenticationInfo = intent.getSerializableExtra(AUTHENTICATION_INFO) as AuthenticationInfo?

        if (auth.currentUser != null) {
            return
        }

        // Provider types are compared by enum name because AuthenticationInfo carries them as
        // strings; for example "GOOGLE" opens the Google account picker, while null or an unknown
        // name starts nothing.
        when (authenticationInfo?.providerType) {
            ProviderType.FACEBOOK.name -> {
                binding.facebookButton.performClick()
            }
            ProviderType.GOOGLE.name -> {
                googleSignIn()
            }
            else -> {}
        }
    }

    private fun render(viewState: AuthenticationViewState) {
        when (viewState) {
            // This starts the Google flow whatever provider the caller asked for.
            AuthenticationViewState.LinkAccountRequired -> {
                googleSignIn()
            }
            is AuthenticationViewState.Error -> {
                binding.progressBar.hide()
                onError(
                    Alert(
                        titleRes = R.string.connection_failed,
                        descriptionRes = R.string.no_internet_connection,
                        cancelable = true
                    )
                )
            }
            is AuthenticationViewState.AuthenticationSucceeded -> {
                updateUI(viewState.firebaseUser)
            }
            else -> {}
        }
    }

    private fun googleSignIn() {
        // The ID token is requested for the web client ID; onActivityResult passes that token to
        // googleAuth.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun googleSignOut() {
        googleSignInClient
            .signOut()
            .addOnCompleteListener(this) {
                auth.signOut()
            }
        // finish does not wait for Google sign-out to complete; onStop signs out of Firebase
        // anyway.
        finish()
    }

    private fun faceBookSignOut() {
        auth.signOut()
        LoginManager.getInstance().logOut()
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // This returns a task whose result is read synchronously below.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult rethrows a sign-in failure as ApiException, handled below; a null
                // account or idToken throws NullPointerException instead, which is not caught
                // here.
                val account = task.getResult(ApiException::class.java)!!
                Log.d(TAG, "firebaseAuthWithGoogle:${account.id}")
                viewModel.googleAuth(this, account.idToken!!)
            } catch (e: ApiException) {
                Log.w(TAG, "Google sign in failed", e)
                // Status code 7 is CommonStatusCodes.NETWORK_ERROR, so a connectivity failure
                // shows the connection alert and keeps the activity open; any other code, such as
                // a user cancel, finishes it.
                if (e.statusCode == 7 || e.status.equals("NETWORK_ERROR")) {
                    onError(
                        Alert(
                            titleRes = R.string.connection_failed,
                            descriptionRes = R.string.no_internet_connection,
                            cancelable = true
                        )
                    )
                } else {
                    authenticationFailed()
                }
            }
        } else {
            // Every other request code goes to the Facebook callback manager registered in init.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun authenticationFailed() {
        // No result is set here, so the caller sees RESULT_CANCELED.
        binding.progressBar.hide()
        finish()
    }

    private fun updateUI(user: FirebaseUser?) {
        // INVISIBLE hides the bar but keeps its layout space.
        binding.progressBar.visibility = View.INVISIBLE
        val intent = Intent()
        if (user != null) {
            val userInfo = UserInfo()
            userInfo.username = user.uid
            userInfo.displayName = user.displayName
            // A null email becomes an empty string, the field's own empty value.
            userInfo.gmail = user.email.orEmpty()
            // The token comes from the view model after sign-in, not from the FirebaseUser.
            userInfo.firebaseToken = viewModel.accessToken
            userInfo.actionType = authenticationInfo?.actionType
            userInfo.providerType = authenticationInfo?.providerType

            // putExtra accepts this only because UserInfo is Serializable or Parcelable.
            intent.putExtra(USER_INFO_RESULT, userInfo)
            setResult(Activity.RESULT_OK, intent)
            // The result is set before provider sign-out, so the caller gets it on every path that
            // reaches finish.
            when (authenticationInfo?.providerType) {
                ProviderType.FACEBOOK.name -> faceBookSignOut()
                ProviderType.GOOGLE.name -> googleSignOut()
                else -> {}
            }
        } else {
            // A null user means sign-in produced no account, reported as RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * Because finish is overridden, every exit path applies the exit animation, including
     * authenticationFailed, googleSignOut and updateUI.
     */
    override fun finish() {
        super.finish()
        activityExitFadeOutAnimation()
    }

    override fun onStop() {
        super.onStop()
        // Signing out on every stop means going to the background mid-flow also clears the
        // Firebase session.
        Firebase.auth.signOut()
    }

    companion object {
        private const val TAG = "LoginInfo"
        /**
         * RC_SIGN_IN tags only the Google intent; AUTH_REQUEST_CODE is the code the launching
         * activity sees in its own onActivityResult.
         */
        private const val RC_SIGN_IN = 9001
        const val AUTH_REQUEST_CODE = 9002
        const val USER_INFO_RESULT = "USER_INFO_RESULT"
        private const val AUTHENTICATION_INFO = "AUTHENTICATION_INFO"

        /**
         * context must be an Activity or the cast throws ClassCastException; on success the result
         * carries a USER_INFO_RESULT extra with request code AUTH_REQUEST_CODE.
         */
        fun launch(
            context: Context,
            authenticationInfo: AuthenticationInfo
        ) {
            val intent = Intent(context, AuthenticationActivity::class.java)
            intent.putExtra(AUTHENTICATION_INFO, authenticationInfo)
            (context as android.app.Activity).startActivityForResult(
                intent,
                AUTH_REQUEST_CODE
            )
        }
    }
}
