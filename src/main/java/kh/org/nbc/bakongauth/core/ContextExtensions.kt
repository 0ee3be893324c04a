package kh.org.nbc.bakongauth.core

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.annotation.StringRes
import java.io.File

/**
 * Deletes the app's own files, databases and preferences, but not its native libraries, and keeps
 * the process alive.
 */
fun Context.clearApplicationData() {
    val dataDir = File(applicationInfo.dataDir)
    // Preferences stay cached in memory, so each file is emptied before it is deleted.
    File(dataDir, "shared_prefs").listFiles()?.forEach {
        // Uses commit, not apply, so the file is written empty before the deletion below.
        getSharedPreferences(it.nameWithoutExtension, Context.MODE_PRIVATE).edit().clear().commit()
    }
    dataDir.listFiles()?.filter { it.name != "lib" }?.forEach { it.deleteRecursively() }
}

/**
 * Starts the launcher activity again in a new task, above nothing.
 */
fun Context.restartApp() {
    // Throws if the package has no launcher activity.
    val intent = packageManager.getLaunchIntentForPackage(packageName)!!
    // NEW_TASK lets a non-Activity Context start it; CLEAR_TASK finishes the old task's
    // activities.
    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

@JvmName("restartAppOf")
fun restartApp(context: Context) = context.restartApp()

fun Context.toast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: CharSequence) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Both overloads share the Java name toastOf; their parameter types tell them apart.
 */
@JvmName("toastOf")
fun toast(context: Context, @StringRes resId: Int) = context.toast(resId)

@JvmName("toastOf")
fun toast(context: Context, message: CharSequence) = context.toast(message)
