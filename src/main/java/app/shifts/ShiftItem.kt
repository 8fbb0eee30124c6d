/*
 * Turns a shift node from either the bookable or the booked shifts query into one list-item model.
 * Both secondary constructors copy id, status and starting point straight from the node. They
 * derive the time-range and duration labels through companion helpers, each of which parses the
 * node's start and end timestamps on its own. The mutable flags start off and the message starts
 * empty; callers change them after construction.
 */
package app.shifts

import app.common.Utils
import app.graphql.DradeLinGetBookableShiftsQuery
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql.input.ShiftStatus
import app.graphql2.StartingPointModel
import app.extensions.getLocalizedString
import app.util.time.DateFormatter
import com.prilaria.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class ShiftItem(
    val id: String,
    val slotTiming: String,
    val slotDuration: String,
    var status: ShiftStatus,
    val startingPoint: StartingPointModel?,
    var isProcessing: Boolean = false,
    var showHeader: Boolean = false,
    var showRetryLabel: Boolean = false,
    var needAnimation: Boolean = false,
    var apiMessage: String = ""
) {
    // constructor for BookableShiftsQuery
    constructor(objUtils: Utils, node: DradeLinGetBookableShiftsQuery.Node):  this (
        id = node.id,
        slotTiming =  formatTimeRange(node),
        slotDuration =  formatDuration(objUtils, node),
        status = node.status,
        startingPoint = node.startingPoint.startingPointModel
    )

    // constructor for GetBookedShiftsQuery
    constructor(objUtils: Utils, node: app.graphql.DradeLinGetBookedShiftsQuery.Node):  this (
        id = node.id,
        slotTiming =  formatTimeRange(node),
        slotDuration =  formatDuration(objUtils, node),
        status = node.status,
        startingPoint = node.startingPoint.startingPointModel
    )

    companion object {
         // Duration is whole minutes from integer division of the millisecond gap, so 09:00 to
         // 10:30 gives 5,400,000 / 60000 = 90, which replaces "%s" in the localized label; if
         // either time is missing, the fixed text "Unknown Duration" is returned.
         private fun formatDuration(objUtils: Utils, node: Any): String {
             val (startInstant, endInstant) = parseTimes(node)
            return if (startInstant != null && endInstant != null) {
                // slot length in minutes
                val slotDurationString = (endInstant.time - startInstant.time) / 60000
                objUtils.context.getLocalizedString(
                    Locale.getDefault(),
                    R.string.lbl_timeslot_min_format
                ).replace("%s", slotDurationString.toString())
            } else {
                "Unknown Duration"
            }
        }

        private fun formatTimeRange(node: Any): String {
            val (startInstant, endInstant) = parseTimes(node)
            // Formats in 24-hour form with English digits; a missing start or end leaves that side
            // empty, so two failed parses yield " - ".
            val formatter = SimpleDateFormat("HH:mm", Locale.ENGLISH)

            val startString = startInstant?.let {
                formatter.format(it)
            }.orEmpty()

            val endString = endInstant?.let {
                formatter.format(it)
            }.orEmpty()

            return "$startString - $endString"
        }

        // Takes Any so both node types share one path; any other type yields two nulls, which the
        // helpers above turn into their fallback texts.
        private fun parseTimes(node: Any): Pair<Date?, Date?> {
            return when (node) {
                is DradeLinGetBookableShiftsQuery.Node -> {
                    val startInstant = DateFormatter.parseDateTime(node.startsAt as String, "yyyy-MM-dd'T'HH:mm:ssZ")
                    val endInstant = DateFormatter.parseDateTime(node.endsAt as String, "yyyy-MM-dd'T'HH:mm:ssZ")
                    startInstant to endInstant
                }
                is DradeLinGetBookedShiftsQuery.Node -> {
                    val startInstant = DateFormatter.parseDateTime(node.startsAt as String, "yyyy-MM-dd'T'HH:mm:ssZ")
                    val endInstant = DateFormatter.parseDateTime(node.endsAt as String, "yyyy-MM-dd'T'HH:mm:ssZ")
                    startInstant to endInstant
                }
                else -> null to null
            }
        }
    }
    
    /**
     * True only for these three statuses; every other status counts as inactive.
     */
    fun isActiveStatus(): Boolean =
        status == ShiftStatus.ACTIVE ||
        status == ShiftStatus.NOT_AT_START ||
        status == ShiftStatus.BOOKED
}
