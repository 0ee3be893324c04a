/*
 * Hosts a three-page onboarding pager and hands off to registration. The adapter's Next callback
 * advances the pager one page, while Skip, and Next on the last page, launch registration. Back
 * steps the pager one page earlier until the first page, where it falls through to the default
 * back handling.
 */
package kh.org.nbc.bakongauth.view.activity.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kh.org.nbc.bakongauth.databinding.ActivityOnBoardingBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.registration.RegistrationActivity

class OnBoardingActivity : BaseActivity() {

    lateinit var binding: ActivityOnBoardingBinding
    var isBackOnFirstPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as BakongAuthApplication)
            .appComponent
            .inject(this)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewpager2.adapter = OnBoardingAdapter(
            onClickButtonNext = {
                binding.viewpager2.currentItem++
            },
            onClickButtonSkip = {
                launchRegisterActivity()
            }
        )
    }

    private fun launchRegisterActivity() {
        RegistrationActivity.launch(this)
        // Finishing removes onboarding from the back stack, so pressing back in registration does
        // not show it again.
        finish()
    }

    override fun onBackPressed() {
        if (binding.viewpager2.currentItem == 0) {
            super.onBackPressed()
        } else {
            binding.viewpager2.currentItem--
            if (binding.viewpager2.currentItem == 0) {
                isBackOnFirstPage = true
            }
        }
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, OnBoardingActivity::class.java))
        }
    }
}
