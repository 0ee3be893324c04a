/*
 * Sends log records to logcat through the given format strategy, but only in debug-type builds;
 * priority and tag never affect the decision.
 */
package kh.org.nbc.bakongauth.data.logger

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import kh.org.nbc.bakongauth.BuildConfig

class LoggerAdapter(strategy: FormatStrategy) : AndroidLogAdapter(strategy) {
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return BuildConfig.BUILD_TYPE == "debug"
    }
}
