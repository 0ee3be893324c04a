/*
 * Declares sign-out as a Single that yields a String.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single
import kh.org.nbc.bakongauth.data.request.SignOutRequest

interface SignOutRepository {
    fun signOut(signOutRequest: SignOutRequest): Single<String>
}
