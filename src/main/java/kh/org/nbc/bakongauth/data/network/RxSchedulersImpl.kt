/*
 * Maps each scheduler of the abstraction to RxJava's standard schedulers and has an injectable
 * no-argument constructor.
 */
package kh.org.nbc.bakongauth.data.network

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RxSchedulersImpl @Inject constructor(): RxSchedulers {

    /**
     * Android main-thread scheduler, so work observed on it runs on the UI thread.
     */
    override fun main(): Scheduler = AndroidSchedulers.mainThread()

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun newThread(): Scheduler = Schedulers.newThread()
}
