/*
 * Two-button dialog whose type picks its text. SIGN_IN swaps in the account-not-found title and
 * description and sets the sign-in button to the register text. REGISTER keeps the texts from the
 * layout. Callers chain the two listener setters before showing. Each button runs its listener, if
 * one is set, then closes the dialog.
 */
package kh.org.nbc.bakongauth.view.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.databinding.DialogTwoButtonBinding

/**
 * The default type lets the fragment manager make it again; a dialog made again that way has lost
 * its type and listeners, so it closes.
 */
class DialogTwoButton(val type: AlertDialogType = AlertDialogType.REGISTER) : BaseDialogFragment<DialogTwoButtonBinding>() {

    override val layoutId = R.layout.dialog_two_button
    private var cancelClickedListener: (() -> Unit)? = null
    private var signInClickedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (type) {
            AlertDialogType.SIGN_IN -> {
                // binding is set in onCreateView, which runs before onViewCreated, so the non-null
                // assertions hold here.
                binding!!.titleTextView.text = getText(R.string.account_title_popup_not_exist)
                binding!!.descriptionTextView.text = getText(R.string.account_not_found)
                binding!!.btnSignIn.text = getText(R.string.register)
            }

            AlertDialogType.REGISTER -> {
            }
        }
        binding!!.btnCancel.setOnClickListener {
            cancelClickedListener?.invoke()
            // This closes the Dialog object directly rather than going through the fragment's
            // dismiss override.
            dialog?.dismiss()
        }
        binding!!.btnSignIn.setOnClickListener {
            signInClickedListener?.invoke()
            dialog?.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the sign-in listener is cleared when the dialog closes. The cancel listener stays
        // set on this instance.
        signInClickedListener = null
    }

    /**
     * Returns this so both setters and show can be chained in one expression.
     */
    fun onSignInClickedListener(signInListener: () -> Unit): DialogTwoButton {
        signInClickedListener = signInListener
        return this
    }

    fun onCancelClickedListener(cancelListener: () -> Unit): DialogTwoButton {
        cancelClickedListener = cancelListener
        return this
    }

    enum class AlertDialogType {
        SIGN_IN,
        REGISTER
    }
}
