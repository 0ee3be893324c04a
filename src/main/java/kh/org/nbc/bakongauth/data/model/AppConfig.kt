/*
 * Declares the app and device settings a caller reads, the persisted version strings with their
 * setters, and the two version comparisons; AppBuildConfig implements it.
 */
package kh.org.nbc.bakongauth.data.model

interface AppConfig {
    val isDebug: Boolean

    fun appName(): String

    val isDebugBuildType: Boolean

    val manufacture: String

    val language: String

    val osVersion: String

    val baseUrl: String

    val `package`: String

    val version: String

    val versionCode: Int

    val storeVersion: String

    fun saveStoreVersion(storeVersion: String)

    fun isAppAvailableUpdated(appVersion: String, storeVersion: String): Boolean

    fun isForceUpdated(appVersion: String, minimumVersion: String): Boolean

    fun storeVersion(storeVersion: String)

    val versionName: String
}
