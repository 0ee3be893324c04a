/*
 * Holds the two callbacks passed in at construction and binds them to the sheet's buttons once its
 * view exists. The sheet stays cancelable, so it can also close by back press or a tap outside
 * without either callback running.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kh.org.nbc.bakongauth.databinding.BottomSheetBiometricBinding

/**
 * Offers biometric login; each button runs its callback, then closes the sheet.
 */
class BiometricBottomSheet(
    private val onEnable: () -> Unit,
    private val onLater: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws, because the property is lateinit.
     */
    private lateinit var binding: BottomSheetBiometricBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetBiometricBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.enableButton.setOnClickListener {
            // The callback runs before dismiss(), while the sheet is still attached.
            onEnable()
            dismiss()
        }
        binding.laterButton.setOnClickListener {
            onLater()
            dismiss()
        }
    }
}
