package kh.org.nbc.bakongauth.interactor

import io.reactivex.Completable

/**
 * Callers learn through the returned Completable when the wipe has finished or failed.
 */
interface UserCleanerInteractor {

    /**
     * Wipes secure storage, and with forceLogout the rest of the app's data as well.
     */
    fun clear(forceLogout: Boolean): Completable
}
