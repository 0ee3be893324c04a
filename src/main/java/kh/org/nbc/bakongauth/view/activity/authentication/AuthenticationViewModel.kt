/*
 * Signs in to Firebase with either a Google ID token or a Facebook access token and publishes each
 * outcome to viewState as an AuthenticationViewState. A Facebook sign-in that collides with an
 * existing account emits LinkAccountRequired and sets a flag. The next successful googleAuth then
 * consumes that flag and calls linkAccount, which attaches the Facebook token to the newly
 * signed-in Google user. The call order is therefore facebookAuth failing, then googleAuth, then
 * linkAccount. Network exceptions in every path become the no-internet string resource.
 */
package kh.org.nbc.bakongauth.view.activity.authentication

import android.accounts.NetworkErrorException
import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.facebook.AccessToken
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.view.activity.base.BaseViewModel

class AuthenticationViewModel @Inject constructor() : BaseViewModel() {

    private val auth: FirebaseAuth = Firebase.auth

    private val _viewState = MutableLiveData<AuthenticationViewState>()
    /**
     * Set only by facebookAuth on a collision and cleared by googleAuth before linking, so one
     * collision leads to at most one link attempt.
     */
    private var isRequestLinkAccount = false

    internal val viewState: LiveData<AuthenticationViewState> = _viewState

    /**
     * Holds the raw token of the latest sign-in attempt from either provider; it is assigned
     * before Firebase answers, so it is filled even when sign-in fails.
     */
    internal var accessToken: String? = null

    fun googleAuth(activity: Activity, idToken: String) {
        accessToken = idToken
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // The activity-bound listener is removed when the activity stops, so a result arriving
        // after that never reaches viewState.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        val currentUser = auth.currentUser
                        if (isRequestLinkAccount) {
                            isRequestLinkAccount = false
                            // Links the Facebook token cached by the Facebook SDK to the Google
                            // user just signed in, so success is emitted by linkAccount instead of
                            // here.
                            linkAccount(activity, AccessToken.getCurrentAccessToken()!!.token)
                        } else {
                            _viewState.value = AuthenticationViewState.AuthenticationSucceeded(currentUser)
                        }
                    } else {
                        when (task.exception!!) {
                            is FirebaseNetworkException, is NetworkErrorException -> {
                                _viewState.value = AuthenticationViewState.Error(R.string.no_internet_connection)
                            }
                            else -> {
                                _viewState.value = AuthenticationViewState.Error(task.exception!!.message!!.toInt())
                            }
                        }
                    }
                }
    }

    fun facebookAuth(activity: Activity, token: AccessToken) {
        val credential = FacebookAuthProvider.getCredential(token.token)
        accessToken = token.token
        auth.signInWithCredential(credential)
                .addOnCompleteListener(activity) { task ->
                    if (task.isSuccessful) {
                        val currentUser = auth.currentUser
                        _viewState.value = AuthenticationViewState.AuthenticationSucceeded(currentUser)
                    }
                }
                .addOnFailureListener {
                    // A collision means the credential clashes with an existing account, so the
                    // user is asked to sign in with Google first and the flag routes that sign-in
                    // into linkAccount.
                    if (it is FirebaseAuthUserCollisionException) {
                        isRequestLinkAccount = true
                        _viewState.value = AuthenticationViewState.LinkAccountRequired
                    } else if (it is FirebaseNetworkException || it is NetworkErrorException) {
                        _viewState.value = AuthenticationViewState.Error(R.string.no_internet_connection)
                    } else {
                        _viewState.value = AuthenticationViewState.Error(it.message!!.toInt())
                    }
                }
    }

    private fun linkAccount(activity: Activity, token: String) {
        val credential = FacebookAuthProvider.getCredential(token)
        // currentUser is the Google user that googleAuth has just signed in, and the success state
        // reports the user from the link result.
        auth.currentUser!!.linkWithCredential(credential).addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) {
                val authResult = task.result
                _viewState.value = AuthenticationViewState.AuthenticationSucceeded(authResult?.user)
            } else {
                when (task.exception!!) {
                    is FirebaseNetworkException, is NetworkErrorException -> {
                        _viewState.value = AuthenticationViewState.Error(R.string.no_internet_connection)
                    }
                    else -> {
                        _viewState.value = AuthenticationViewState.Error(task.exception!!.message!!.toInt())
                    }
                }
            }
        }
    }
}
