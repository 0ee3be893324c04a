/*
 * Inflates the two-button layout for subclasses and keeps its root. A second onCreateView on the
 * same instance returns the first view instead of the new one. onDestroy drops the kept view so
 * that a new instance of the lifecycle inflates again.
 */
package kh.org.nbc.bakongauth.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kh.org.nbc.bakongauth.databinding.DialogTwoButtonBinding

abstract class BaseDialogFragment<T : DialogTwoButtonBinding> : BaseBasicDialogFragment() {

    abstract val layoutId: Int
    var binding: T? = null
    private var inflatedView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogTwoButtonBinding.inflate(inflater) as T?
        if (inflatedView != null) return inflatedView
        inflatedView = binding?.root
        return inflatedView
    }

    override fun onDestroy() {
        super.onDestroy()
        inflatedView = null
    }
}
