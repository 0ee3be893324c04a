/*
 * A plain Dialog, not a fragment, showing an icon, a title and a message with one OK button.
 * Everything is built in the constructor: no title, full width, non-cancelable, the information
 * animation, and a transparent 40-pixel inset around the content. Pressing OK runs onOkayClicked
 * and then closes it.
 */
package kh.org.nbc.bakongauth.view.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.ViewGroup
import android.view.Window
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.databinding.DialogInformationBinding

class InformationDialog(
        context: Context,
        type: DialogType = DialogType.SUCCESS,
        val title: String,
        message: String,
        val onOkayClicked: () -> Unit
) : Dialog(context, R.style.WideDialog) {

    private lateinit var binding: DialogInformationBinding

    enum class DialogType {
        SUCCESS,
        ERROR
    }

    init {
        init(type, message)
    }

    private fun init(type: DialogType, message: String) {
        // The title feature must be requested before setContentView, otherwise the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setWindowAnimations(R.style.DialogInformationAnimation)
            it.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), 40))
        }
        // Only ERROR shows the error icon; SUCCESS falls to the check icon.
        when (type) {
            DialogType.ERROR -> binding.imageView.setImageResource(R.drawable.ic_error)
            else -> binding.imageView.setImageResource(R.drawable.ic_check)
        }
        binding.titleTextView.text = title
        binding.descriptionTextView.text = message
        binding.okayButton.setOnClickListener {
            onOkayClicked()
            dismiss()
        }
    }
}
