/*
 * Profile storage kept in its own preferences file, storage_profile, apart from
 * PreferencesStorage's storage file.
 */
package kh.org.nbc.bakongauth.data.storage

import android.content.Context
import javax.inject.Inject

class PreferencesStorageProfile @Inject constructor(context: Context) :
    PreferencesStorage(context, PREFERENCES_FILE), StorageProfile {

    companion object {
        private const val PREFERENCES_FILE = "storage_profile"
    }
}
