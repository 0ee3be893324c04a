/*
 * Base for full-width, non-cancelable dialogs with no title, a transparent background and the
 * information animation. onCreate picks the style and onCreateDialog sets up the window. onStart,
 * which runs once the dialog exists, locks cancel and stretches the window to the screen width.
 * show and dismiss commit while allowing state loss, so neither throws after the host's state is
 * saved.
 */
package kh.org.nbc.bakongauth.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kh.org.nbc.bakongauth.R

abstract class BaseBasicDialogFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(false)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Dialog_Alert)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogInformationAnimation
        return dialog
    }

    /**
     * statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set. Before the
     * dialog exists, both calls do nothing.
     */
    fun setStatusBarColorIfPossible(color: Int) {
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = color
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Running queued transactions first lets isAdded see an add that is still pending. This
        // stops two quick show calls from adding the same fragment twice.
        manager.executePendingTransactions()
        val transaction = manager.beginTransaction()
        if (!this.isAdded) {
            // The fragment is added under the tag argument, so it can be found by that tag.
            transaction.add(this, tag)
        }
        // When the fragment is already added, this commits an empty transaction.
        transaction.commitAllowingStateLoss()
    }

    override fun dismiss() {
        // The removal is committed without the state-saved check, so dismissing after
        // onSaveInstanceState does not throw.
        dismissAllowingStateLoss()
        super.dismiss()
    }
}
