/*
 * Tracks which activity is currently resumed, holding it only weakly so a finished activity can
 * still be garbage collected; a pause clears the reference only when the pausing activity is the
 * one held.
 */
package kh.org.nbc.bakongauth.utils.android

import android.app.Activity

import java.lang.ref.WeakReference

object ForegroundCheckerLifecycleCallbacks: BaseActivityLifecycleCallbacks() {

    var foregroundActivityRef: WeakReference<Activity?> = WeakReference(null)

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        foregroundActivityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        if (foregroundActivityRef.get() == activity) {
            foregroundActivityRef = WeakReference(null)
        }
    }

}
