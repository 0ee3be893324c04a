package kh.org.nbc.bakongauth.core

import android.content.Context
import java.io.File

/**
 * Deletes the app's own files, databases and preferences, but not its native libraries, and keeps
 * the process alive.
 */
fun Context.clearApplicationData() {
    val dataDir = File(applicationInfo.dataDir)
    // Preferences stay cached in memory, so each file is emptied before it is deleted.
    File(dataDir, "shared_prefs").listFiles()?.forEach {
        getSharedPreferences(it.nameWithoutExtension, Context.MODE_PRIVATE).edit().clear().commit()
    }
    dataDir.listFiles()?.filter { it.name != "lib" }?.forEach { it.deleteRecursively() }
}
