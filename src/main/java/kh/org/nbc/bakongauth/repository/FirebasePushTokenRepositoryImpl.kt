/*
 * Wraps the Firebase token request in a Single. Each subscription starts a new request. A failed
 * task ends the Single with the task's exception, and a successful task emits the token.
 */
package kh.org.nbc.bakongauth.repository

import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FirebasePushTokenRepositoryImpl @Inject constructor() : FirebasePushTokenRepository {
    override fun getFirebasePushToken(): Single<String> {
        return Single.create {
            FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        it.onError(task.exception!!)
                        return@addOnCompleteListener
                    }
                    it.onSuccess(task.result)
                }
        }
    }
}
