/*
 * Formats an epoch-milliseconds string as day, full month name, year and 24-hour time, in the
 * default locale.
 */
package kh.org.nbc.bakongauth.utils.android

import java.text.SimpleDateFormat
import java.util.Date

object DateTimeHelper {

    fun dateFormatter(milliseconds: String): String {
        val formatter = SimpleDateFormat("d MMMM yyyy HH:mm:ss")
        return formatter.format(Date(milliseconds.toLong()))
    }
}
