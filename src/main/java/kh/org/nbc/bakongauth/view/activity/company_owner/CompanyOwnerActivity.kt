/*
 * Lets the user set a merchant alias and a profile picture, both kept in ProfileRepository.
 * onCreate fills the alias field from the repository and shows any stored picture. The pick button
 * opens the system content picker. onActivityResult turns the chosen image into a bitmap, hands it
 * to the view model to store, and reloads the picture from the saved path. Saving validates the
 * alias through the view model, then either finishes or marks the input with an error.
 */
package kh.org.nbc.bakongauth.view.activity.company_owner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.databinding.ActivityCompanyOwnerBinding
import kh.org.nbc.bakongauth.interceptor.FileProviderInteractor
import kh.org.nbc.bakongauth.repository.ProfileRepository
import kh.org.nbc.bakongauth.utils.android.toEditable
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.activity.main.MainActivity

/**
 * Edits the merchant's alias and picture. Right after activation it continues to the home screen;
 * from the settings it returns there.
 */
class CompanyOwnerActivity : BaseActivity() {

    companion object {
        private const val IS_EMPTY_STATE = "IS_EMPTY_STATE"
        /**
         * Request code that lets onActivityResult tell the image picker's reply apart from other
         * results.
         */
        private const val PICK_IMAGE = 100

        /**
         * With a requestCode the context must be an Activity, which gets RESULT_OK once the alias
         * is saved.
         */
        fun launch(context: Context, isEmptyState: Boolean = false, requestCode: Int? = null) {
            val intent = Intent(context, CompanyOwnerActivity::class.java)
            intent.putExtra(IS_EMPTY_STATE, isEmptyState)
            if (requestCode == null) {
                context.startActivity(intent)
            } else {
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        }
    }

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var fileProviderInteractor: FileProviderInteractor

    @Inject
    lateinit var viewModel: CompanyOwnerViewModel

    private lateinit var binding: ActivityCompanyOwnerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        // Injection runs before super.onCreate, so the injected fields are already set while the
        // base class's onCreate runs.
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyOwnerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The field starts with the stored alias, so saving without edits stores the same value
        // again.
        binding.merchantAliasKeyEditText.text = profileRepository.getMerchantAliasKey().toEditable()
        showPicture()
        binding.pickImageButton.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }
        binding.saveButton.setOnClickListener {
            if (viewModel.saveMerchantAliasKey(binding.merchantAliasKeyEditText.text.toString())) {
                // Only the empty-state launch opens MainActivity. Both paths then return RESULT_OK
                // and close, so a caller that passed a requestCode learns the alias was saved.
                if (intent.getBooleanExtra(IS_EMPTY_STATE, false)) {
                    MainActivity.launch(this)
                }
                setResult(RESULT_OK)
                finish()
            } else {
                // An invalid alias keeps the activity open with the error on the input layout, and
                // nothing is stored.
                binding.merchantAliasKeyTextInputLayout.error = getString(R.string.merchant_alias_error)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled picker gives a non-OK result or no data. Either way the stored picture stays
        // as it was.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && uri != null) {
            viewModel.savePicture(this, fileProviderInteractor.convertUriToBitmap(this, uri))
            // The view is refreshed from the repository's stored path, not from the bitmap, so it
            // shows what was actually saved.
            showPicture()
        }
    }

    private fun showPicture() {
        // An empty path means no picture is stored, and the image view keeps whatever the layout
        // gives it.
        val imagePath = profileRepository.getImagePath()
        if (imagePath.isNotEmpty()) {
            Picasso.get().load(Uri.parse(fileProviderInteractor.convertToUri(this, imagePath)))
                .into(binding.profileImageView)
        }
    }
}
