/*
 * Base fragment that passes up-button changes and error alerts to a lazily created delegate bound
 * to this fragment.
 */
package kh.org.nbc.bakongauth.view.activity.base

import androidx.fragment.app.Fragment

import kh.org.nbc.bakongauth.alert.Alert

abstract class BaseFragment : Fragment() {

    private val fragmentDelegate by lazy { BaseFragmentDelegate(this) }

    protected fun showHomeUpEnabled(show: Boolean) {
        fragmentDelegate.showHomeUpEnabled(show)
    }

    open fun onError(alert : Alert) {
        fragmentDelegate.onError(alert)
    }
}
