package kh.org.nbc.bakongauth.data.storage

import android.content.Context
import javax.inject.Inject

/**
 * Storage over one SharedPreferences file. Instances are not shared; the platform keeps one
 * SharedPreferences per file name, so every instance sees the same values.
 */
open class PreferencesStorage(context: Context, fileName: String) : Storage {

    @Inject
    constructor(context: Context) : this(context, PREFERENCES_FILE)

    private val preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    override fun save(key: String, value: String) {
        // apply writes to disk in the background; a read right after still sees the value in
        // memory.
        preferences.edit().putString(key, value).apply()
    }

    override fun retrieveString(key: String): String? = preferences.getString(key, null)

    override fun clear() {
        // Clears only this file; other files keep their values.
        preferences.edit().clear().apply()
    }

    companion object {
        private const val PREFERENCES_FILE = "storage"
    }
}
