/*
 * Shows a bottom sheet that cannot be cancelled and asks the user to type a confirmation word
 * before an account is deleted, then runs one of two callbacks from the caller. onViewCreated
 * makes the sheet's container transparent and locks the sheet open once a drag starts. When the
 * dialog is shown, setupFullHeight and getWindowHeight stretch the sheet to the window height. A
 * text watcher enables the confirm button, and the click handler checks the case again before
 * calling confirmAction. The close icon calls cancelAction instead, and both paths dismiss the
 * sheet.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.core.setHideKeyboard
import kh.org.nbc.bakongauth.databinding.DeleteAccountBottomsheetBinding

/**
 * Each callback runs on the main thread from a click, and dismiss follows it, so the callback runs
 * while the sheet is still attached.
 */
class DeleteAccountBottomSheet(
    private val cancelAction: () -> Unit,
    private val confirmAction: () -> Unit,
) : BottomSheetDialogFragment() {

    /**
     * This is assigned in onCreateView, and onViewCreated and every listener read it, so nothing
     * may touch it before the view is inflated.
     */
    private lateinit var binding: DeleteAccountBottomsheetBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DeleteAccountBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated root's parent is the dialog's sheet container, and its background is
        // cleared here.
        @Suppress("CAST_NEVER_SUCCEEDS")
        val bgView = view.parent as View
        bgView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(), android.R.color.transparent
            )
        )

        val behavior: BottomSheetBehavior<*>

        dialog?.let {
            if (it is BottomSheetDialog) {
                behavior = it.behavior
                // The first drag forces the state back to expanded and turns dragging off, so the
                // sheet can never be swiped down and later drags do nothing.
                behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            behavior.isDraggable = false
                        }
                    }

                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    }
                })
            }
        }

        // The show listener runs after the dialog window is shown, when design_bottom_sheet can be
        // found, so the height change waits until then.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                bottomSheetBehavior.skipCollapsed = false
                setupFullHeight(bottomSheetDialog)
            }
        }
        // With this off, the back key and taps outside the sheet do not dismiss it; only the close
        // icon or a valid confirm does.
        isCancelable = false

        setHideKeyboard(requireActivity(), requireContext(), binding.rootLayoutView)

        binding.deleteAccountEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The first character is title-cased on both sides. For example, "dELETE" becomes
                // "DELETE" and enables the button, while "delete" becomes "Delete", which is not
                // "DELETE", so the button stays disabled.
                binding.confirmButton.isEnabled =
                    (s.toString().length == MAX_LENGTH && s.toString()
                        .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } ==
                            VALIDATE_CHARACTER.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() })
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.imageAccountDelete.setOnClickListener {
            cancelAction()
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // This second check rejects input such as "dELETE" that passed the watcher, so only
            // the exact text "DELETE" reaches confirmAction. Other text shows an inline error and
            // runs no callback.
            if (binding.deleteAccountEditText.text.toString().isAllUpper()) {
                confirmAction()
                dismiss()
            } else {
                binding.deleteAccountEditText.error = getString(R.string.invalid_word_delete_or)
            }
        }
    }

    // True when the text contains no digits and no lowercase letters
    private fun String.isAllUpper(): Boolean = this.none { it.isDigit() || it.isLowerCase() }

    /**
     * MAX_LENGTH must equal the length of VALIDATE_CHARACTER, or no input can enable the confirm
     * button.
     */
    companion object {
        private const val VALIDATE_CHARACTER = "DELETE"
        private const val MAX_LENGTH = 6
    }

    /**
     * The sheet's layout height is set to the window height in pixels and the sheet is then
     * expanded. The !! relies on the caller having already found design_bottom_sheet in this
     * dialog.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        val layoutParams = bottomSheet!!.layoutParams
        val windowHeight = getWindowHeight()
        layoutParams?.height = windowHeight
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * This assumes the fragment's context is an Activity and returns the default display's height
     * in pixels.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    /**
     * When the fragment is destroyed, the host activity plays the activity_hold and
     * activity_slide_down transition.
     */
    override fun onDestroy() {
        super.onDestroy()
        (context as Activity).overridePendingTransition(
            R.anim.activity_hold,
            R.anim.activity_slide_down
        )
    }
}
