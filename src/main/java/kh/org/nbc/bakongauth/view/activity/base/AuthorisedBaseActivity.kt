/*
 * Turns the signature-request events of a shared view model into screen actions for authorised
 * screens: a bottom sheet, progress indication and result dialogs. A new push fills in the sheet's
 * title and description and shows the sheet only if none with the same tag is attached. Accept and
 * reject read the request id and message that the view model stored with the latest push, then
 * start the matching call. Results hide progress and open a success or error dialog. onResume
 * checks the session and sets a shared foreground flag, which onPause clears.
 */
package kh.org.nbc.bakongauth.view.activity.base

import android.os.Bundle
import com.orhanobut.logger.Logger
import javax.inject.Inject
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.insurance.InsuranceBaseActivity
import kh.org.nbc.bakongauth.view.custom_view.NotificationBottomSheet
import kh.org.nbc.bakongauth.view.dialog.InformationDialog

/**
 * Authorisation Base activity
 */
abstract class AuthorisedBaseActivity : InsuranceBaseActivity() {

    @Inject
    lateinit var authorisedBaseViewModel: AuthorisedBaseViewModel

    companion object {
        private const val TAG_NOTIFICATION = "notificationBottom"

        /**
         * To observe Authorisation Base is on visible or not
         */
        var isAuthorisedBaseActivityInForeground: Boolean = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)

        authorisedBaseViewModel.loading.observe(this) {
            showProgress()
        }

        authorisedBaseViewModel.signSucceeded.observe(this) {
            hideProgress()
            val informationDialog = InformationDialog(
                this,
                InformationDialog.DialogType.SUCCESS,
                it.title ?: "",
                it.description ?: ""
            ) { clearOutStandingNotification(authorisedBaseViewModel.notificationId.value!!, true) }
            informationDialog.show()
        }

        authorisedBaseViewModel.sessionExpired.observe(this) {
            restartApp(this)
        }

        authorisedBaseViewModel.rejected.observe(this) {
            hideProgress()
            val informationDialog = InformationDialog(
                this,
                InformationDialog.DialogType.ERROR,
                it.title ?: "",
                it.description ?: ""
            ) { clearOutStandingNotification(authorisedBaseViewModel.notificationId.value!!, true) }
            informationDialog.show()
        }

        // One sheet instance is built per onCreate and reused for every push; toString() on a
        // missing LiveData value yields the text "null" rather than throwing.
        val notificationBottomSheet = NotificationBottomSheet(
            onAcceptButtonClicked = {
                showProgress()
                authorisedBaseViewModel.signNotificationMessage(
                    authorisedBaseViewModel.signNotificationMessage.value.toString(),
                    authorisedBaseViewModel.requestId.value.toString()
                )
            },
            onRejectButtonClicked = {
                showProgress()
                authorisedBaseViewModel.rejectSignMessage(authorisedBaseViewModel.requestId.value.toString())
            }
        )

        authorisedBaseViewModel.pushMessageSource.observe(this) { message ->
            Logger.d(message)
            // The text is set even when the sheet is already showing. The stored request id has
            // already been replaced by this push, so accept or reject then acts on the newest
            // request.
            notificationBottomSheet.setTitle(message.title.toString())
            notificationBottomSheet.setDescription(message.body.toString())
            clearOutStandingNotification(message.notificationId)
            onPreventManyNotificationPopup(notificationBottomSheet)
        }

        authorisedBaseViewModel.error.observe(this) {
            hideProgress()
            onError(it)
        }
    }

    override fun onResume() {
        super.onResume()
        authorisedBaseViewModel.checkSession()
        // The flag lives in the companion, so it is shared by every subclass instance; in a normal
        // switch the old screen's onPause runs before the new one's onResume, leaving it true.
        isAuthorisedBaseActivityInForeground = true
    }

    override fun onPause() {
        super.onPause()
        isAuthorisedBaseActivityInForeground = false
    }

    /**
     * Hook for subclasses to refresh their recent activities
     */
    open fun refreshedRecentActivities() {
    }

    //  BottomSheet is shown only when it is not already showing
    private fun onPreventManyNotificationPopup(notificationBottomSheet: NotificationBottomSheet) {
        // The tag lookup keeps repeated pushes from stacking several sheets.
        if (supportFragmentManager.findFragmentByTag(TAG_NOTIFICATION) == null) {
            notificationBottomSheet.show(supportFragmentManager, TAG_NOTIFICATION)
        }
    }

    abstract fun showProgress()

    abstract fun hideProgress()
}
