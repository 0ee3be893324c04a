/*
 * Schedules one background job, under a fixed tag, to run 58 seconds after the call. Scheduling
 * first cancels every job with that tag, so a repeated call replaces the pending job instead of
 * adding another one.
 */
package kh.org.nbc.bakongauth.view.activity.work

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class TokenRefresherRepositoryImpl @Inject constructor() : TokenRefresherRepository {

    override fun scheduleUpdatingToken(expirationTime: Long) {
        cancel()

        val request = OneTimeWorkRequestBuilder<TokerRefresherWorker>()
            .setInitialDelay(DURATION, TimeUnit.SECONDS)
            .addTag(TOKEN_WORKER_TAG)
            .build()

        WorkManager.getInstance().enqueue(request)
    }

    override fun cancel() {
        WorkManager.getInstance().cancelAllWorkByTag(TOKEN_WORKER_TAG)
    }

    companion object {
        private const val DURATION = 58L // 58 seconds
        private const val TOKEN_WORKER_TAG = "token_refresher"
    }
}
