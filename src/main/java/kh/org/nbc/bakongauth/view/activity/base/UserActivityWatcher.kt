/*
 * Contract for an idle timer bound to an activity and reset on user input.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.app.Activity

interface UserActivityWatcher {
    fun init(
        activity: Activity,
    )
    fun onUserInteracted()
    fun onTimerPaused()
}
