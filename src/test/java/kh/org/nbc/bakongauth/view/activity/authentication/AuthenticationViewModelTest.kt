/*
 * Calls AuthenticationViewModel's googleAuth and facebookAuth directly with Base64 tokens and
 * records each AuthenticationViewState it emits. signedInUid waits for a success state and takes
 * its Firebase uid. It then signs out and clears the list, so the next call starts from nothing.
 * The tests check that one person reaches the same Firebase user on each sign-in while another
 * person reaches a different one. They also check that a Facebook token sharing a Google user's
 * email first asks for linking and, once linked, signs into that Google user.
 */
package kh.org.nbc.bakongauth.view.activity.authentication

import android.app.Activity
import android.util.Base64
import com.facebook.AccessToken
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import kh.org.nbc.bakongauth.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Firebase sign-in branches behind the provider screens. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationViewModelTest {

    /**
     * A plain Activity, built and set up, serves as the host activity the auth calls take.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val viewModel = AuthenticationViewModel()
    private val states = mutableListOf<AuthenticationViewState>()

    init {
        // observeForever needs no lifecycle owner, so every state emitted during the test is
        // appended.
        viewModel.viewState.observeForever { states.add(it) }
    }

    /** The token that the Google or Facebook stand-in makes for a person. */
    private fun token(id: String, email: String) =
        Base64.encodeToString(Gson().toJson(mapOf("id" to id, "email" to email, "name" to id)).toByteArray(), Base64.NO_WRAP)

    private fun signedInUid(): String {
        // The as? cast gives null until the newest state is AuthenticationSucceeded, which is what
        // waitFor polls on.
        val uid = (AppHost.waitFor { states.lastOrNull() as? AuthenticationViewState.AuthenticationSucceeded })!!.firebaseUser!!.uid
        FirebaseAuth.getInstance().signOut()
        states.clear()
        return uid
    }

    @Test
    fun googlePersonSignsInToTheSameUserEachTime() {
        viewModel.googleAuth(activity, token("vm-g-1", "one@mail.test"))
        val first = signedInUid()
        viewModel.googleAuth(activity, token("vm-g-1", "one@mail.test"))
        val again = signedInUid()
        viewModel.googleAuth(activity, token("vm-g-2", "two@mail.test"))

        assertEquals(first, again)
        assertNotEquals(first, signedInUid())
        // accessToken holds the token from the latest googleAuth call.
        assertEquals(token("vm-g-2", "two@mail.test"), viewModel.accessToken)
    }

    @Test
    fun facebookWithAGoogleUsersEmailIsLinkedAfterGoogleSignIn() {
        viewModel.googleAuth(activity, token("vm-g-3", "three@mail.test"))
        val googleUid = signedInUid()

        val facebook = token("vm-f-3", "three@mail.test")
        viewModel.facebookAuth(activity, AccessToken(facebook))
        // A Facebook token whose email already belongs to a Google user gives LinkAccountRequired
        // instead of success.
        assertEquals(AuthenticationViewState.LinkAccountRequired, AppHost.waitFor { states.lastOrNull() as? AuthenticationViewState.LinkAccountRequired })
        // With the Facebook token set as current, the following Google sign-in is expected to end
        // on the Google user.
        AccessToken.setCurrentAccessToken(AccessToken(facebook))
        viewModel.googleAuth(activity, token("vm-g-3", "three@mail.test"))
        assertEquals(googleUid, signedInUid())

        // Once linked, Facebook alone signs into the Google user.
        viewModel.facebookAuth(activity, AccessToken(facebook))
        assertEquals(googleUid, signedInUid())
    }
}
