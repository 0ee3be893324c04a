/*
 * Makes an alert action that dismisses its dialog and can be passed in a Parcel: writeToParcel
 * stores only the string resource id, and CREATOR rebuilds the action from that single int.
 */
package kh.org.nbc.bakongauth.alert.action

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import kh.org.nbc.bakongauth.alert.AlertAction

/**
 * The alert's button: its text is descriptionRes, and it dismisses the dialog.
 */
class OkAction(@StringRes descriptionRes: Int) : AlertAction(descriptionRes) {

    override fun onAction(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The !! throws if descriptionRes is null.
        parcel.writeInt(descriptionRes!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Parcelable looks it up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<OkAction> {
            override fun createFromParcel(parcel: Parcel): OkAction {
                return OkAction(parcel.readInt())
            }

            override fun newArray(size: Int): Array<OkAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
