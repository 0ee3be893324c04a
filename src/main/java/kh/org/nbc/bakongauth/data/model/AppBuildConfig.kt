/*
 * Supplies app and device settings from build constants, Android system values and the default
 * locale, and keeps two version strings in SecureStorage. The two slots pair up across differently
 * named members: storeVersion(String) writes the STORE key, which the version property reads back,
 * while saveStoreVersion writes STORE_VERSION, which the storeVersion property reads. The two
 * comparison methods share one dot-separated numeric scan after removing "-sit".
 */
package kh.org.nbc.bakongauth.data.model

import android.content.Context
import android.os.Build
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kh.org.nbc.bakongauth.BuildConfig
import kh.org.nbc.bakongauth.R
import kh.org.nbc.bakongauth.data.storage.SecureStorage

@Singleton
class AppBuildConfig @Inject constructor(private val context: Context, private val secureStorage: SecureStorage) : AppConfig {

    override val isDebugBuildType: Boolean
        get() = BuildConfig.BUILD_TYPE == "debug"

    override
    fun appName(): String { return context.getString(R.string.app_name) }

    /**
     * SDK level as decimal text, for example "33", not the release name.
     */
    override val osVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    override val manufacture: String
        get() = Build.MANUFACTURER

    override val language: String
        get() = Locale.getDefault().language

    /**
     * The system property app.baseUrl, when set (tests and the README's run point it at the
     * server stand-in), replaces the default.
     */
    override val baseUrl: String
        get() = System.getProperty("app.baseUrl") ?: "https://auth.example/mobile/"

    override val `package`: String
        get() = "kh.org.nbc.bakongauth"

    /**
     * A never-saved value reads as an empty string.
     */
    override val version: String
        get() = secureStorage.retrieveString(STORE).orEmpty()

    override val versionCode: Int
        get() = 5

    override val versionName: String
        get() = "1.0.1"

    override val storeVersion: String
        get() = secureStorage.retrieveString(STORE_VERSION).orEmpty()

    /**
     * True only when the store version is newer: "1.2.3" against "1.3.0" ties on 1, then 2 < 3
     * returns true; equal versions fall through to false.
     */
    override fun isAppAvailableUpdated(appVersion: String, storeVersion: String): Boolean {
        val appVersionParts = appVersion.replace("-sit", "").split(".")
        val storeVersionParts = storeVersion.replace("-sit", "").split(".")
        // Parts are compared left to right and only up to the app version's length, so extra
        // trailing parts in the store version are never read; a non-numeric part makes toInt()
        // throw NumberFormatException.
        for (i in appVersionParts.indices) {
            if (appVersionParts[i].toInt() < storeVersionParts[i].toInt()) {
                return true
            }
            // A higher leading component already decides the comparison
            if (appVersionParts[i].toInt() > storeVersionParts[i].toInt()) {
                return false
            }
        }
        return false
    }

    /**
     * Same scan against the minimum: "1.0.1-sit" strips to 1.0.1, and against "1.1.0" it returns
     * true on 0 < 1, meaning an update is forced.
     */
    override fun isForceUpdated(appVersion: String, minimumVersion: String): Boolean {
        val appVersionParts = appVersion.replace("-sit", "").split(".")
        val minimumVersionParts = minimumVersion.replace("-sit", "").split(".")
        for (i in appVersionParts.indices) {
            if (appVersionParts[i].toInt() < minimumVersionParts[i].toInt()) {
                return true
            }
            // A higher leading component already decides the comparison
            if (appVersionParts[i].toInt() > minimumVersionParts[i].toInt()) {
                return false
            }
        }
        return false
    }

    override fun saveStoreVersion(storeVersion: String) {
        secureStorage.save(STORE_VERSION, storeVersion)
    }

    override fun storeVersion(storeVersion: String) {
        secureStorage.save(STORE, storeVersion)
    }

    /**
     * Constant false, independent of isDebugBuildType, which checks the build type.
     */
    override val isDebug: Boolean
        get() = false

    companion object {
        private const val STORE = "STORE"
        private const val STORE_VERSION = "STORE_VERSION"
    }
}
