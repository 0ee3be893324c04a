/*
 * Closed set of results the authentication view model posts: a signed-in user, a request to link
 * accounts, or an error.
 */
package kh.org.nbc.bakongauth.view.activity.authentication

import com.google.firebase.auth.FirebaseUser

@Suppress("CanSealedSubClassBeObject")
sealed class AuthenticationViewState{
    data class AuthenticationSucceeded(val firebaseUser: FirebaseUser?) : AuthenticationViewState()
    object LinkAccountRequired: AuthenticationViewState()
    data class Error(val throwable: Int): AuthenticationViewState()
}
