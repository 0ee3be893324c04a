package kh.org.nbc.bakongauth.core

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * Runs each command on the main thread.
 */
class MainThreadExecutor : Executor {

    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        // Posts even when already on the main thread, so the command never runs inline.
        handler.post(command)
    }
}
