/*
 * Shows a screen that closes itself when its okay button is tapped. launch starts it in a new,
 * cleared task, so the task's earlier activities are removed and finishing it leaves none of them
 * behind.
 */
package kh.org.nbc.bakongauth.view.activity.root

import android.content.Context
import android.content.Intent
import android.os.Bundle

import kh.org.nbc.bakongauth.databinding.ActivityRootDetectedBinding
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity

class RootDetectedActivity : BaseActivity() {
    private lateinit var binding: ActivityRootDetectedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityRootDetectedBinding.inflate(layoutInflater).also {
            binding = it
        }.root)

        binding.okayButton.setOnClickListener {
            finish()
        }
    }

    companion object {
        fun launch(context: Context) {
            Intent(context, RootDetectedActivity::class.java).apply {
                // NEW_TASK allows starting from a non-activity Context, and CLEAR_TASK drops
                // existing activities in that task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also {
                context.startActivity(it)
            }
        }
    }

}
