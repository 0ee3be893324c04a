/*
 * Declares the four RxJava schedulers that code obtains through one injectable abstraction.
 */
package kh.org.nbc.bakongauth.data.network

import io.reactivex.Scheduler

interface RxSchedulers {

    fun main(): Scheduler

    fun io(): Scheduler

    fun computation(): Scheduler

    fun newThread(): Scheduler
}
