/*
 * Contract for fetching the Firebase messaging push token as a Single.
 */
package kh.org.nbc.bakongauth.repository

import io.reactivex.Single

interface FirebasePushTokenRepository {
    fun getFirebasePushToken(): Single<String>
}
