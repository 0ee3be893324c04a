/*
 * Wipes stored user data: secure storage is cleared on every call, and a forced logout also clears
 * the application data through the context.
 */
package kh.org.nbc.bakongauth.interactor

import android.content.Context

import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

import kh.org.nbc.bakongauth.core.clearApplicationData
import kh.org.nbc.bakongauth.data.storage.SecureStorage

@Singleton
class UserCleanerInteractorImpl @Inject constructor(
    private val context: Context,
    private val secureStorage: SecureStorage
) : UserCleanerInteractor {
    override fun clear(forceLogout: Boolean): Completable {
        secureStorage.clear()

        // a full clear also wipes the application data
        if (forceLogout) {
            context.clearApplicationData()
        }

        // The work runs when clear is called, not on subscription, so the returned Completable
        // only signals that it has finished.
        return Completable.complete()
    }
}
