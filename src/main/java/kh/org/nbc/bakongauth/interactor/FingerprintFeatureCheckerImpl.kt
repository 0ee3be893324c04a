/*
 * Answers both fingerprint questions from the Android system: hardware support through
 * PackageManager and enrollment through FingerprintManagerCompat.
 */
package kh.org.nbc.bakongauth.interactor

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import javax.inject.Inject

class FingerprintFeatureCheckerImpl @Inject constructor(
    private val context: Context
) : FingerprintFeatureChecker {

    override fun hasFeature(): Boolean {
        // Below API 23 (M) this returns false without asking the package manager.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.packageManager.hasSystemFeature(
                    PackageManager.FEATURE_FINGERPRINT
                )
    }

    override fun hasEnrolledFingerprints(): Boolean {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints()
    }
}
