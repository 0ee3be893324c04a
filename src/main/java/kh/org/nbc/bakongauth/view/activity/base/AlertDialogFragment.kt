/*
 * Shows an Alert in an AppCompat dialog hosted by a DialogFragment. The Alert travels as a
 * Parcelable in the fragment arguments, so instances come from newInstance or show, and
 * onCreateDialog reads it back, throwing if it is absent. The positive button either restarts the
 * app or runs the ok and dismiss actions. The optional negative button runs its action and then
 * dismisses. A back press or outside tap runs the cancel action in onCancel.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.alert.getDescription
import kh.org.nbc.bakongauth.alert.getTitle
import kh.org.nbc.bakongauth.core.restartApp

class AlertDialogFragment : DialogFragment() {

    companion object {
        private const val ALERT = "alert"

        fun newInstance(alert: Alert): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val arguments = Bundle()
            arguments.putParcelable(ALERT, alert)
            fragment.arguments = arguments
            return fragment
        }

        fun show(alert: Alert, manager: FragmentManager, tag: String) {
            newInstance(alert).show(manager, tag)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val alert = arguments?.getParcelable<Alert>(ALERT)
                ?: throw IllegalArgumentException("Argument with key $ALERT not found")
        // Cancelability is also set on the fragment, because DialogFragment applies its own flag
        // to the dialog and would override the builder's.
        isCancelable = alert.cancelable

        val builder = AlertDialog.Builder(context)
                .setTitle(alert.getTitle(context) ?: getString(R.string.error))
                .setCancelable(alert.cancelable)
                .setMessage(alert.getDescription(context))
        val okAction = alert.okAction
        builder
                .setPositiveButton(okAction?.descriptionRes ?: R.string.ok) { _, _ ->
                    if (alert.restartApp) {
                        this.context?.let { restartApp(it) }
                    } else {
                        alert.okAction?.onAction(this)
                        alert.dismissAction?.onAction(this)
                    }
                }

        alert.negativeAction?.let { action ->
            builder.setNegativeButton(action.descriptionRes ?: R.string.cancel) { _, _ ->
                action.onAction(this)
                dismiss()
            }
        }

        return builder.create()
    }

    // DialogFragment takes the dialog's cancel listener for itself, so the cancel action runs
    // here. Runs only for back press or outside tap, not for button presses.
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The Alert is read again from the arguments because it is not kept in a field.
        arguments?.getParcelable<Alert>(ALERT)?.cancelAction?.onAction(this)
    }
}
