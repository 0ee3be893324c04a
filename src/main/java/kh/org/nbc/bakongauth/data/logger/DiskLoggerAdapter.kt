/*
 * Permits the logging library's disk output only in debug-type builds, regardless of priority or
 * tag.
 */
package kh.org.nbc.bakongauth.data.logger

import com.orhanobut.logger.DiskLogAdapter
import kh.org.nbc.bakongauth.BuildConfig

class DiskLoggerAdapter : DiskLogAdapter() {
    override fun isLoggable(priority: Int, tag: String?): Boolean {
        return BuildConfig.BUILD_TYPE == "debug"
    }
}
