/*
 * Runs a camera QR scanner that sends each decoded text to the view model, either to register a
 * key or to sign by QR, depending on a flag passed to launch. The result is shown in a dialog. The
 * flag is read in onCreate. Decoding starts in onResume, or after the camera permission is
 * granted. Each decode pauses the scanner, and an error dialog or the invalid-QR path resumes it.
 * The activity observes the view state, the sign and registration success events and errors from
 * the view model. A success dialog's button sets RESULT_OK and finishes, which returns control to
 * the caller that used QR_REQUEST.
 */
package kh.org.nbc.bakongauth.view.activity.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import java.net.UnknownHostException
import javax.inject.Inject
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.alert.Alert
import kh.org.nbc.bakongauth.core.hide
import kh.org.nbc.bakongauth.core.show
import kh.org.nbc.bakongauth.databinding.ActivityScanQrBinding
import kh.org.nbc.bakongauth.error.ErrorCodes
import kh.org.nbc.bakongauth.view.BakongAuthApplication
import kh.org.nbc.bakongauth.view.activity.base.BaseActivity
import kh.org.nbc.bakongauth.view.custom_view.DynamicBottomSheet
import kh.org.nbc.bakongauth.view.custom_view.QRScan
import kh.org.nbc.bakongauth.view.dialog.AlertDialogInformation
import kh.org.nbc.bakongauth.view.dialog.InformationDialog

class ScanQrActivity : BaseActivity(), QRScan {
    companion object {
        private const val EMPTY_STATE_KEY = "EMPTY_STATE_KEY"
        /**
         * Request code under which the caller receives RESULT_OK once a success dialog is
         * confirmed.
         */
        const val QR_REQUEST = 2002

        /**
         * The context is cast to Activity, so this must be called with an Activity. Passing
         * isEmptyState as true makes scans register a key instead of signing.
         */
        fun launch(context: Context, isEmptyState: Boolean = false) {
            val intent = Intent(context, ScanQrActivity::class.java)
            intent.putExtra(EMPTY_STATE_KEY, isEmptyState)
            (context as Activity).startActivityForResult(intent, QR_REQUEST)
        }

        private const val CAMERA_PERMISSION_REQUEST_CODE = 22
    }

    private lateinit var binding: ActivityScanQrBinding
    /**
     * Copied from the intent extra in onCreate. The barcode callback reads it to choose between
     * registerKey and signByQr.
     */
    private var isEmptyState = false

    @Inject
    lateinit var viewModel: ScanQrViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as BakongAuthApplication).appComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityScanQrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isEmptyState = intent.getBooleanExtra(EMPTY_STATE_KEY, false)

        // The camera is only requested when not yet granted. If it is already granted, onResume
        // starts decoding. A fresh grant starts it from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        }
        // render covers loading and the failure states. Successes arrive separately through
        // signSucceeded and keyRegistered.
        viewModel.viewState.observe(this, { render(it) })
        viewModel.signSucceeded.observe(this@ScanQrActivity, {
            // A null title or description in the response is shown as an empty string.
            showSucceededDialog(it.title.orEmpty(), it.description.orEmpty())
        })
        viewModel.keyRegistered.observe(this@ScanQrActivity, {
            showSucceededDialog(
                getString(R.string.activate_successfully),
                it.orEmpty()
            )
        })
        viewModel.error.observe(this) { alert ->
            hideProgress()

            // A missing host is checked before isRemoveDataRequired, so it gets the
            // connection-failed alert through onError whatever the other alert fields say.
            if (alert.exception is UnknownHostException) {
                onError(
                    Alert(
                        titleRes = R.string.connection_failed,
                        descriptionRes = R.string.no_internet_connection,
                        cancelable = true,
                    )
                )
            } else {
                when {
                    alert.isRemoveDataRequired -> {
                        // Data removal takes priority, so the code-specific dialogs below are not
                        // shown for such an alert.
                        AlertDialogInformation(
                            title = alert.title.orEmpty(),
                            isRemoveDataRequired = true,
                            description = alert.description.orEmpty()
                        ) {

                        }.show(
                            supportFragmentManager,
                            alert.title.toString()
                        )
                    }
                    else -> {
                        // Only the sign failures and the failed activation show a dialog here. Any
                        // other code only hides the progress bar, and the scanner stays paused.
                        when (alert.errorCode) {
                            // Both codes share the sign-failed title. Only the alert's description
                            // differs.
                            ErrorCodes.SIGN_KEY_FAILED, ErrorCodes.ERORR_CODE_ALREADY_SIGNED -> {
                                showErrorDialog(
                                    getString(R.string.sign_failed),
                                    alert.description.orEmpty()
                                )
                            }
                            ErrorCodes.ACTIVATED_FAILED -> {
                                showErrorDialog(
                                    getString(R.string.activate_failed),
                                    alert.description.orEmpty()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns RESULT_OK with an empty Intent, so the caller gets no data beyond the result code.
     */
    private fun succeededResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Restarts decoding each time the activity returns to the foreground, to match the pause
        // in onPause. Without permission, nothing starts here.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startDecoding()
        }
    }

    private fun render(state: ScanQrViewState) {
        when (state) {
            // Only shows the progress bar. The scanner stays paused from the decode callback until
            // a result arrives.
            ScanQrViewState.Loading -> {
                binding.progressBar.show()
            }
            ScanQrViewState.InvalidQr -> {
                hideProgress()
                // A default Alert supplies the sheet's next action and its cancelable flag.
                val alert = Alert()
                // Scanning is resumed right after the sheet is shown, without waiting for the
                // sheet to be dismissed.
                DynamicBottomSheet(
                    imageId = R.drawable.error,
                    title = getString(R.string.qr_is_invalid),
                    description = getString(R.string.the_qr_is_not_right_or_maybe_it_is_expire),
                    buttonText = getString(R.string.okay_got_it),
                    nextAction = alert.nextAction
                ).apply {
                    isCancelable = alert.cancelable
                }.show(supportFragmentManager, "InvalidQr")

                //resume scan qr
                onResumeScan()
            }
            is ScanQrViewState.ActivateFailed -> {
                // ActivateFailed and SignFailed come from the view model's SERVICE_NOT_EXIST path.
                // Both reuse showErrorDialog, whose callback resumes the scanner.
                showErrorDialog(getString(R.string.activate_failed), state.description)
            }
            is ScanQrViewState.SignFailed -> {
                showErrorDialog(getString(R.string.sign_failed), state.description)
            }
        }
    }

    /**
     * Used for both sign and activation success. Its callback finishes the activity with RESULT_OK
     * instead of resuming the scan.
     */
    private fun showSucceededDialog(title: String, description: String) {
        InformationDialog(
            this,
            title = title,
            message = description
        ) {
            succeededResult()
        }.show()
    }

    private fun showErrorDialog(title: String, description: String?) {
        // Hides progress itself, because the render states reach this method without passing
        // through the error observer, which does the hiding for alerts.
        hideProgress()
        InformationDialog(
            this,
            InformationDialog.DialogType.ERROR,
            title,
            description.orEmpty()
        ) {
            // Resumes the scanner paused by the decode callback, so another code can be scanned.
            binding.zxingBarcodeScanner.resume()
        }.show()
    }

    private fun hideProgress() {
        binding.progressBar.hide()
    }

    private fun startDecoding() {
        // decodeContinuous keeps delivering results. The pause in the callback stops the same code
        // from being submitted again while a request runs.
        binding.zxingBarcodeScanner.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                // A null result, or one without text, is ignored, and scanning continues.
                result?.text?.let {
                    binding.zxingBarcodeScanner.pause()
                    if (isEmptyState) {
                        viewModel.registerKey(it)
                    } else {
                        viewModel.signByQr(it)
                    }
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {
                //Do nothing
            }
        })
        binding.zxingBarcodeScanner.resume()

        binding.backPressImageView.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is checked, because this code requests the camera alone. A denial
        // leaves the scanner idle.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDecoding()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera preview while the activity is not in the foreground. onResume starts it
        // again.
        binding.zxingBarcodeScanner.pause()
    }

    /**
     * Implements QRScan by resuming the paused scanner. render also calls it after showing the
     * invalid-QR sheet.
     */
    override fun onResumeScan() {
        binding.zxingBarcodeScanner.resume()
    }

    /**
     * Returns true, which enables BaseActivity's user activity watcher on this screen.
     */
    override fun isEnableUserActivityWatcher(): Boolean {
        return true
    }
}
