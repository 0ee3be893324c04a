/*
 * Shows a reusable bottom sheet whose image, title, description and confirm label all come from
 * constructor arguments. onViewCreated clears the container background, locks the sheet expanded
 * after the first drag, expands it when shown, and then fills in the views. The confirm button
 * starts the stored intent only when nextAction is OPEN_INTENT and dismisses the sheet in every
 * case. The optional cancel button only dismisses. The class is open, so subclasses inherit this
 * setup.
 */
package kh.org.nbc.bakongauth.view.custom_view

import android.content.Intent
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
import kh.org.nbc.bakongauth.core.gone
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.databinding.BottomSheetDynamicBinding
import kh.org.nbc.bakongauth.view.activity.base.DialogHelper

/**
 * @property imageId res image id
 * @property title title text
 * @property description description text
 * @property buttonText confirm button text
 * @property nextAction action run by the confirm button
 * @property isButtonVisible whether the cancel button is shown
 */
open class DynamicBottomSheet(
    private val imageId: Int,
    val title: String,
    private val description: String,
    private val buttonText: String,
    private val nextAction: DialogHelper.NextAction?,
    private var intent: Intent? = null,
    private val isButtonVisible: Boolean = false,
) : BottomSheetDialogFragment() {

    /**
     * This is set in onCreateView and read in onViewCreated and the click listeners, so it is only
     * valid once the view exists.
     */
    private lateinit var binding: BottomSheetDynamicBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetDynamicBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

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
                // A drag attempt snaps the sheet back to expanded and disables dragging for the
                // rest of its life, so the user cannot swipe it closed.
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

        // Unlike the full-height variant, this listener only expands the sheet and leaves the
        // layout height alone, so the sheet keeps the height of its content.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as? BottomSheetDialog
            bottomSheetDialog?.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { sheet ->
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                bottomSheetBehavior.skipCollapsed = false
                setupFullHeightBottomSheet()
            }
        }

        binding.dynamicImageview.setImageResource(imageId)
        binding.dynamicTitleView.text = title
        binding.dynamicDescriptionView.text = description
        binding.dynamicBtnConfirmed.text = buttonText

        // isButtonVisible defaults to false, so the cancel button is hidden unless the caller asks
        // for it. When hidden, confirm is the only way the user can close the sheet from its own
        // buttons.
        if (isButtonVisible) {
            binding.cancelButton.show()
        } else {
            binding.cancelButton.gone()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.dynamicBtnConfirmed.setOnClickListener {
            // Any other nextAction, including null, only dismisses the sheet, and the intent is
            // ignored.
            if (nextAction == DialogHelper.NextAction.OPEN_INTENT) {
                // Nothing is started when the fragment has no activity. A scanning host resumes
                // its scan; the sheet is dismissed either way.
                activity?.startActivity(intent)
                (activity as? QRScan)?.onResumeScan()
                dismiss()
            } else {
                dismiss()
            }
        }

    }

    /**
     * requireView() is safe here only because this runs from the show listener, after the view has
     * been created; calling it earlier would throw.
     */
    private fun setupFullHeightBottomSheet() {
        val behavior = BottomSheetBehavior.from(requireView().parent as View)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
