/*
 * Collects a display name for the UserInfo handed over by launch, then passes the updated object
 * on to NewPinCodeActivity. launch stores the UserInfo under a private extra key, and listener
 * reads it back while the screen is being created. The next button follows the typed length and is
 * enabled only from 2 to 30 characters.
 */
package kh.org.nbc.bakongauth.view.activity.registration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import kh.org.nbc.bakongauth.core.openSoftKeyboard
import kh.org.nbc.bakongauth.data.model.UserInfo
import kh.org.nbc.bakongauth.databinding.ActivityDisplayNameBinding
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.pincode.NewPinCodeActivity

class DisplayNameActivity : BaseActivity() {
    private lateinit var binding: ActivityDisplayNameBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityDisplayNameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        listener()
        openSoftKeyboard(this, binding.displayNameEdittextView)
    }

    private fun listener() {
        // The cast assumes launch set the extra, and a missing extra makes it fail.
        val info = intent.getSerializableExtra(USER_INFO_KEY) as UserInfo
        binding.displayNameEdittextView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Whitespace counts toward the length, so "a " with two characters already enables
                // the button, while 31 characters disable it.
                binding.nextButton.isEnabled = s.toString().length in USER_MIN_LENGTH..USER_MAX_LENGTH
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })

        binding.nextButton.setOnClickListener {
            // The same UserInfo instance is updated in place, so each press carries the latest
            // text.
            info.displayName = binding.displayNameEdittextView.text.toString()
            NewPinCodeActivity.launch(this, info)
        }
    }

    companion object {
        private const val USER_INFO_KEY = "USER_INFO_KEY"

        private const val USER_MAX_LENGTH = 30

        private const val USER_MIN_LENGTH = 2
        
        fun launch(context: Context, userInfo: UserInfo) {
            val intent = Intent(context, DisplayNameActivity::class.java)
            intent.putExtra(USER_INFO_KEY, userInfo)
            context.startActivity(intent)
        }
    }
}
