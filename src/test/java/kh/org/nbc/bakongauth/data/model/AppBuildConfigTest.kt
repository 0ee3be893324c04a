/*
 * Checks AppBuildConfig's two version comparisons: the installed version against the store's for
 * the update offer, and against the minimum for the forced update.
 */
package kh.org.nbc.bakongauth.data.model

import android.app.Application
import kh.org.nbc.bakongauth.data.storage.PreferencesStorage
import kh.org.nbc.bakongauth.data.storage.SecureCipherImpl
import kh.org.nbc.bakongauth.data.storage.SecureStorageImpl
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The version rules behind the update offer and the forced update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppBuildConfigTest {

    private val context = RuntimeEnvironment.getApplication()
    private val appConfig = AppBuildConfig(context, SecureStorageImpl(PreferencesStorage(context), SecureCipherImpl(context)))

    @Test
    fun newerStoreVersionIsAnUpdate() {
        assertTrue(appConfig.isAppAvailableUpdated("1.0.1", "1.2.0"))
        // A suffix after the patch number does not stop the comparison: 1.0.1-sit still counts as
        // below 1.0.2.
        assertTrue(appConfig.isAppAvailableUpdated("1.0.1-sit", "1.0.2"))
        assertFalse(appConfig.isAppAvailableUpdated("2.0.0", "1.9.9"))
        assertFalse(appConfig.isAppAvailableUpdated("1.0.1", "1.0.1"))
        // A two-part installed version gives no update offer here, even though the store version
        // is higher.
        assertFalse(appConfig.isAppAvailableUpdated("1.0", "1.0.1"))
    }

    @Test
    fun versionBelowTheMinimumIsForced() {
        assertTrue(appConfig.isForceUpdated("1.0.1", "1.1"))
        assertFalse(appConfig.isForceUpdated("1.2.0", "1.1.9"))
        // Equal numbers with a suffix on the minimum are not a forced update.
        assertFalse(appConfig.isForceUpdated("1.0.1", "1.0.1-sit"))
    }
}
