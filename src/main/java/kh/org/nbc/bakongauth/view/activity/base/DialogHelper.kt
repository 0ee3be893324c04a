/*
 * Shows an error Alert in the form its type asks for: a long toast, an information dialog, or a
 * bottom sheet. Bottom-sheet alerts are first rebuilt from their error code into a fixed title,
 * text, icon and button. Only the locked-PIN case carries an intent that the sheet's button can
 * open. Alerts of any other type are ignored.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.alert.AlertType
import kh.org.nbc.bakongauth.alert.action.OkAction
import kh.org.nbc.bakongauth.alert.getDescription
import kh.org.nbc.bakongauth.alert.getTitle
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.error.ErrorCodes
import kh.org.nbc.bakongauth.view.activity.forgot_pin.ConfirmProviderActivity
import kh.org.nbc.bakongauth.view.custom_view.DynamicBottomSheet
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation

class DialogHelper {

    /**
     * Tells DynamicBottomSheet what its button should do; mapErrorAlert sets OPEN_INTENT only
     * together with an intent.
     */
    enum class NextAction {
        OPEN_INTENT
    }

    /**
     * Every branch returns Unit. The activity must be a FragmentActivity because the dialog and
     * the sheet are shown through its supportFragmentManager.
     */
    fun showError(activity: FragmentActivity,  alert: Alert) = when (alert.type) {
        AlertType.TOAST -> {
            showToast(activity, alert)
        }
        AlertType.DIALOG -> {
            showDialog(activity, alert)
        }
        AlertType.BOTTOM_SHEET -> {
            // A bottom-sheet alert must carry an error code, or this assertion throws; the sheet
            // is then built only from the mapped alert, not the incoming one.
            val mappingAlert = mapErrorAlert(activity, alert.errorCode!!, alert)
            showBottomSheetDialog(activity, mappingAlert)
        }
        else -> Unit
    }

    /**
     * Builds a new alert from the error code; only ATTEMPT_OTP_BANNED keeps the incoming
     * description, and every other field of the incoming alert is dropped.
     */
    private fun mapErrorAlert(context: Context, error: Int, alert: Alert): Alert {
        return when (error) {
            // too many wrong attempts
            ErrorCodes.ATTEMPT_OTP_BANNED -> {
                Alert(
                    titleRes = R.string.many_wrong_attempts,
                    description = alert.description,
                    okAction = OkAction(R.string.okay_got_it),
                    iconRes = R.drawable.hand_stop,
                )
            }
            // offer the forgot-PIN flow
            ErrorCodes.PERMANENT_MODE_LOCKED -> {
                Alert(
                    titleRes = R.string.forgot_password,
                    descriptionRes = R.string.you_have_entered_wrong_attempt,
                    okAction = OkAction(R.string.forgot_pass),
                    iconRes = R.drawable.image_switch_account,
                    isButtonVisible = true,
                    nextAction = NextAction.OPEN_INTENT,
                    intent = Intent(context, ConfirmProviderActivity::class.java)
                )
            }
            // unsecure network
            ErrorCodes.UNSECURE_NETWORK -> {
                Alert(
                    titleRes =  R.string.unsecure_network,
                    descriptionRes = R.string.unsecure_network_description,
                    okAction = OkAction(R.string.okay_got_it),
                    iconRes = R.drawable.hand_phone)
            }
            else -> {
                // Any other code, such as the wrong PIN, gets the general error sheet.
                Alert(
                    titleRes = R.string.error,
                    descriptionRes = R.string.something_went_wrong,
                    okAction = OkAction(R.string.okay_got_it),
                    iconRes = R.drawable.error,
                )
            }
        }
    }

    /**
     * Relies on mapErrorAlert having set the icon, title and button text; if one is missing, the
     * matching assertion throws. A null description becomes an empty string.
     */
    private fun showBottomSheetDialog(activity: FragmentActivity, alert: Alert) {
        val iconRes = alert.iconRes!!
        val title = activity.getString(alert.titleRes!!)
        val description = alert.getDescription(activity) ?: ""
        val actionText = activity.getString(alert.okAction?.descriptionRes!!)
        val dialog = DynamicBottomSheet(
            imageId = iconRes,
            title = title,
            description = description,
            buttonText = actionText,
            nextAction = alert.nextAction,
            intent = alert.intent,
            isButtonVisible = alert.isButtonVisible
        )
        // Cancelability comes from the mapped alert, so it is the Alert constructor's default
        // whenever mapErrorAlert does not set it.
        dialog.isCancelable = alert.cancelable
        // The same fragment tag is used for every error code.
        dialog.show(activity.supportFragmentManager, "Unsecure Network")
    }

    private fun showToast(context: Context, alert: Alert) {
        Toast.makeText(context, alert.getDescription(context), Toast.LENGTH_LONG).show()
    }

    /**
     * Title and description are turned into strings here, so the dialog receives plain text rather
     * than resource ids.
     */
    private fun showDialog(activity: FragmentActivity, alert: Alert) {
        val dialog = AlertDialogInformation(
            title = alert.getTitle(activity).toString(),
            isRemoveDataRequired = alert.isRemoveDataRequired,
            description = alert.getDescription(activity).toString(),
        ) {
            // On dismissal a restart wins over finishing; if neither flag is set, the activity
            // stays open.
            when {
                alert.restartApp -> activity.restartApp()
                alert.cancelable -> activity.finish()
            }
        }
        dialog.show(activity.supportFragmentManager, "alertDialog")
    }


}
