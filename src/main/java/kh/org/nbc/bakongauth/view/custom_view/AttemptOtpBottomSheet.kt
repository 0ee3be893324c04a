package kh.org.nbc.bakongauth.view.custom_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kh.org.nbc.bakongauth.databinding.BottomSheetAttemptOtpBinding

/**
 * Shown when too many codes were asked for or entered. It closes only through its button, which
 * runs onDismiss.
 */
class AttemptOtpBottomSheet(
    private val alertMessage: String,
    private val onDismiss: () -> Unit,
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetAttemptOtpBinding
    /**
     * Null keeps the label the layout gives the button.
     */
    private var buttonText: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetAttemptOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * May be called before the sheet is shown.
     */
    fun setTextButton(text: String) {
        // Takes effect only if called before onViewCreated. A later call changes nothing already
        // on screen.
        buttonText = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back and outside taps are refused, so the button, and with it onDismiss, is the only way
        // out.
        isCancelable = false
        binding.tvDescription.text = alertMessage
        buttonText?.let { binding.btnCancelAttemptOtp.text = it }
        binding.btnCancelAttemptOtp.setOnClickListener {
            onDismiss()
            dismiss()
        }
    }
}
