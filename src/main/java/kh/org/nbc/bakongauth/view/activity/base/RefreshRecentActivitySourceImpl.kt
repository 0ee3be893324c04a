/*
 * App-wide singleton that hands out its BehaviorSubject as the refresh stream, so a new subscriber
 * also receives the last signal emitted.
 */
package kh.org.nbc.bakongauth.view.activity.base

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.Unit

@Singleton
class RefreshRecentActivitySourceImpl @Inject constructor() : RefreshRecentActivitySource{

    val subject = BehaviorSubject.create<Unit>()

    override fun refreshRecentActivity(): Observable<Unit> {
        return subject
    }
}
