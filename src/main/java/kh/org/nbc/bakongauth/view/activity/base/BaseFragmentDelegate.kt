/*
 * Delegate that carries out a fragment's error dialogs and up-button display through the activity
 * hosting it.
 */
package kh.org.nbc.bakongauth.view.activity.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import kh.org.nbc.bakongauth.alert.Alert

class BaseFragmentDelegate(private val fragment: Fragment) {

    private val dialogHelper = DialogHelper()

    fun onError(alert: Alert){
        // This is a hard cast, so it throws if the fragment is detached or its host is not a
        // BaseActivity.
        val activity = fragment.activity as BaseActivity
        dialogHelper.showError(activity, alert)
    }

    fun showHomeUpEnabled(show: Boolean) {
        // The safe cast makes this a no-op when there is no AppCompatActivity host or no action
        // bar.
        val activity = fragment.activity as? AppCompatActivity
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

}
