/*
 * Keeps two biometric flags in a private shared preferences file: whether biometrics are enabled
 * and whether the user was already asked. Both read as false until saved.
 */
package kh.org.nbc.bakongauth.repository

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BiometricRepositoryImpl @Inject constructor(context: Context) : BiometricRepository {
    companion object {
        private const val PREFERENCES_FILE = "biometric_storage"
        private const val ENABLE_KEY = "ENABLE_KEY"
        private const val ASKED_KEY = "ASKED_KEY"
    }

    private val preferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)
    override fun isEnable(): Boolean {
        return preferences.getBoolean(ENABLE_KEY, false)
    }

    override fun saveEnable(isEnable: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putBoolean(ENABLE_KEY, isEnable).apply()
    }

    override fun isAskedEnable(): Boolean = preferences.getBoolean(ASKED_KEY, false)

    override fun saveAskedEnable(isAsked: Boolean) {
        preferences.edit().putBoolean(ASKED_KEY,isAsked).apply()
    }

    /**
     * Removes both flags at once, so both read as false again.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }
}
