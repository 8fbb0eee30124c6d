/*
 * Holds an upload limit and restores the day's upload count from the stored "upload-history"
 * preference when constructed.
 */
package app.norlavo

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class UploadHistory(
    val uploadLimit: Int,
    val storage: ReplaySequenceStorage,
    val logger: Logger,
) {
    var firstUpload: Boolean = true
    var uploadCount: Int = 0
    var lastUploadDate: String = ""

    init {
        val todayDate = DATE_FORMAT.format(Date())
        // The value is a date, a pipe, then a count; the count is restored only when the date is
        // today, so a new day starts at zero, and a non-numeric count also gives zero.
        storage.preferences.getString("upload-history", null)?.let { historyString ->
            val parts = historyString.split("|", limit = 2)
            lastUploadDate = parts.getOrElse(0) { "" }
            if (lastUploadDate == todayDate && parts.size > 1) {
                uploadCount = try {
                    Integer.valueOf(parts[1])
                } catch (e: NumberFormatException) {
                    0
                }
            }
        }
    }

    companion object {
        /**
         * Day-level dates, so comparing the strings tells whether a stored count belongs to today.
         */
        val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
