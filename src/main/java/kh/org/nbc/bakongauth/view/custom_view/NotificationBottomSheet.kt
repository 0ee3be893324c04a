/*
 * Shows a non-cancelable bottom sheet with a title, a description, and accept and reject buttons.
 * Each button runs its constructor callback and then dismisses the sheet. Callers must call
 * setTitle and setDescription before the view is created, because onViewCreated reads both
 * lateinit fields. onViewCreated makes the sheet's container transparent and opens the sheet fully
 * expanded when the dialog shows. It also locks dragging after the first drag attempt.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.databinding.BottomSheetNotificationBinding

class NotificationBottomSheet(
    private val onAcceptButtonClicked: () -> Unit,
    private val onRejectButtonClicked: () -> Unit,
) : BottomSheetDialogFragment() {
    private lateinit var binding: BottomSheetNotificationBinding
    /**
     * Must be set through setTitle before onViewCreated runs, because reading it while unset
     * throws UninitializedPropertyAccessException; mDescription has the same rule with
     * setDescription.
     */
    private lateinit var mTitle: String
    private lateinit var mDescription: String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setTitle(title: String) {
        this.mTitle = title
    }

    fun setDescription(description: String) {
        this.mDescription = description
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The inflated root sits inside the dialog's sheet container, and clearing that
        // container's color lets the layout's own background show through.
        val parent = view.parent as View
        parent.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        if (dialog is BottomSheetDialog) {
            val bottomSheetDialog = dialog as BottomSheetDialog
            val behavior = bottomSheetDialog.behavior

            // Once the user starts dragging, snap back to expanded and lock dragging
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The first drag forces the sheet back to expanded and turns dragging off, so
                    // from then on the sheet cannot be pulled down; with setCancelable(false)
                    // below, only the two buttons close it.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        behavior.isDraggable = false
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })

        }

        // When the dialog shows, skipCollapsed is turned off and the sheet is expanded through
        // setupFullHeightBottomSheet; if the sheet container is not found, nothing changes.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as? BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.skipCollapsed = false
                setupFullHeightBottomSheet()
            }
        }

        // Blocks dismissal by back press or by touches outside the sheet.
        setCancelable(false)
        binding.refundTitleTextView.text = mTitle
        binding.refundDescriptionTextView.text = mDescription

        // Each button calls its callback first and dismisses the sheet afterwards.
        binding.acceptButton.setOnClickListener { view ->
            onAcceptButtonClicked()
            dismiss()
        }
        binding.rejectButton.setOnClickListener { view ->
            onRejectButtonClicked()
            dismiss()
        }
    }

    private fun setupFullHeightBottomSheet() {
        val view = requireView()
        val parent = view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
