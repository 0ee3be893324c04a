/*
 * Fills the title and description from constructor values and wires the two buttons once the view
 * exists; the action type decides whether the user may leave the sheet.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kh.org.nbc.bakongauth.core.gone
import kh.org.nbc.bakongauth.data.model.ActionType
import kh.org.nbc.bakongauth.databinding.BottomSheetForceUpdateBinding

/**
 * Update opens the app's store page. A FORCE_UPDATE sheet has no Cancel and cannot be dismissed.
 */
class ForceUpdateBottomSheet(
    private val actionType: ActionType,
    private val title: String,
    private val description: String,
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetForceUpdateBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetForceUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewTitle.text = title
        binding.textViewDescription.text = description
        // Only FORCE_UPDATE locks the sheet; any other ActionType keeps Cancel and lets the sheet
        // close by back press or a tap outside.
        if (actionType == ActionType.FORCE_UPDATE) {
            isCancelable = false
            binding.buttonCancel.gone()
        }
        // The listener is set even when the button is hidden, where it cannot be tapped.
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonUpdate.setOnClickListener {
            // The market: URI is built from the running package name, and Update does not close
            // the sheet.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireContext().packageName}")))
        }
    }
}
