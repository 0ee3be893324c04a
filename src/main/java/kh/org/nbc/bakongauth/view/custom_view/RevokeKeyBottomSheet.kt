/*
 * Binds Cancel and Revoke once the view exists. Only Revoke calls onRevoke, and the sheet stays
 * cancelable, so closing it any other way revokes nothing.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kh.org.nbc.bakongauth.databinding.BottomSheetRevokeKeyBinding

/**
 * Asks before the device key is revoked; Revoke runs onRevoke, then closes the sheet.
 */
class RevokeKeyBottomSheet(
    private val onRevoke: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; because it is lateinit, using it before then throws.
     */
    private lateinit var binding: BottomSheetRevokeKeyBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetRevokeKeyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.revokeKeyButton.setOnClickListener {
            // onRevoke is called before dismiss(), so it runs while the sheet is still shown.
            onRevoke()
            dismiss()
        }
    }
}
