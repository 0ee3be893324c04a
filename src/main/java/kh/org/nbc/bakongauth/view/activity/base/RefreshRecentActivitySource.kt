/*
 * Exposes a stream that emits Unit whenever recent activity should refresh.
 */
package kh.org.nbc.bakongauth.view.activity.base

import io.reactivex.Observable
import kotlin.Unit

interface RefreshRecentActivitySource {
    fun refreshRecentActivity(): Observable<Unit>
}
