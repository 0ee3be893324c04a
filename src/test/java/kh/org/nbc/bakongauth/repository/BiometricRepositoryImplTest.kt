/*
 * Checks FingerprintFeatureCheckerImpl's two device tests, the sensor feature and an enrolled
 * finger, as the shadow package and fingerprint managers change. Also checks that
 * BiometricRepositoryImpl keeps its two answers across instances until clear.
 */
package kh.org.nbc.bakongauth.repository

import android.content.pm.PackageManager
import kh.org.nbc.bakongauth.SignedInDevice
import kh.org.nbc.bakongauth.interactor.FingerprintFeatureCheckerImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Biometrics are offered only with a sensor and an enrolled finger, and the user's answers are kept. */
@RunWith(RobolectricTestRunner::class)
class BiometricRepositoryImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val checker = FingerprintFeatureCheckerImpl(context)

    private fun device() = checker.hasFeature() to checker.hasEnrolledFingerprints()

    @Test
    fun sensorAndEnrolledFingerAreCheckedApart() {
        assertEquals(false to false, device())
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        // A sensor alone does not count as an enrolled finger. enrolFinger sets the feature again
        // and adds one fingerprint.
        assertEquals(true to false, device())
        SignedInDevice.enrolFinger()
        assertEquals(true to true, device())
    }

    @Test
    fun answersAreKeptUntilCleared() {
        BiometricRepositoryImpl(context).apply { saveAskedEnable(true); saveEnable(true) }
        // A new instance reads what the first one saved, so the answers live in storage rather
        // than in the object.
        val repository = BiometricRepositoryImpl(context)
        assertEquals(true to true, repository.isAskedEnable() to repository.isEnable())
        repository.clear()
        assertEquals(false to false, repository.isAskedEnable() to repository.isEnable())
    }
}
