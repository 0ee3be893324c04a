/*
 * WorkManager worker whose work completes at once, emitting a single Result.success() without
 * reading its context or input data.
 */
package kh.org.nbc.bakongauth.data.model

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import io.reactivex.Single

class NotificationRefresherWorker(appContext: Context, workerParams: WorkerParameters) : RxWorker(appContext, workerParams) {

    override fun createWork(): Single<Result> {
        return Single.just(Result.success())
    }
}
