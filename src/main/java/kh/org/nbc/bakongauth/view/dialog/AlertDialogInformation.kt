package kh.org.nbc.bakongauth.view.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.restartApp
import kh.org.nbc.bakongauth.databinding.AlertDialogInformationBinding
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.view.BakongAuthApplication

/**
 * Shows a fixed, non-cancelable message. When isRemoveDataRequired is true, confirming also logs
 * the user out and restarts the app. The defaults let the fragment manager make it again; a dialog
 * made again that way has lost its message and action, so it closes.
 */
class AlertDialogInformation(
    val title: String = "",
    private val isRemoveDataRequired: Boolean = false,
    private val description: String = "",
    val onConfirmClicked: () -> Unit = {}
) : DialogFragment() {

    lateinit var binding: AlertDialogInformationBinding
    @Inject lateinit var profileRepository: ProfileRepository
    private var inflatedView: View? = null
    @Inject lateinit var viewModel: AlertDialogInformationViewModel

    companion object {
        private const val INSET = 40
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (context?.applicationContext as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NO_TITLE, R.style.WideDialog)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AlertDialogInformationBinding.inflate(inflater)
        // The binding is re-inflated on every call, but the first root view is kept and returned.
        // Later bindings are never attached to the screen.
        if (inflatedView != null) return inflatedView

        inflatedView = binding.root
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setWindowAnimations(R.style.DialogInformationAnimation)
            // A transparent background inset by 40 px on every side keeps the full-width window
            // clear of the screen edges.
            it.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), INSET))
        }
        binding.dialogTitle.text = title
        binding.descriptionTextView.text = description
        binding.okayButton.setOnClickListener {
            onConfirmClicked()
            // onConfirmClicked runs before the logout. Callers therefore see their action happen
            // even when data is about to be wiped.
            if(isRemoveDataRequired) {
                viewModel.logout()
                profileRepository.clear()
            }
            dismiss()
        }
        // The observer is tied to the activity, not to this fragment. Logout completes
        // asynchronously, after dismiss(), so the restart happens once the fragment is gone.
        val host = requireActivity()
        viewModel.loggedOut.observe(host) {
            host.apply {
                // restart the app
               restartApp()
            }
        }
        return inflatedView
    }
}
