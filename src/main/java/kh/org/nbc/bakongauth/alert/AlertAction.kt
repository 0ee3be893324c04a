/*
 * Base for a parcelable alert action with an optional label resource; subclasses implement
 * onAction on a DialogFragment.
 */
package kh.org.nbc.bakongauth.alert

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment

abstract class AlertAction(@StringRes val descriptionRes: Int? = null) : Parcelable {

    abstract fun onAction(dialogFragment: DialogFragment)
}
