/*
 * Turns a route's nodes into display stops: a summary stop with node count and total distance
 * comes first, then every node, or for more than four nodes the first three plus one stacked stop
 * covering the rest. Distance text follows the default locale's layout direction.
 */
package app.checkout

import android.text.TextUtils
import android.view.View
import app.extensions.formatDecimal
import app.extensions.getColorCompat
import app.graphql.input.SequenceTask
import app.graphql2.BundledAssignments
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import com.prilaria.utils.PrilariaApp
import java.util.Locale

private fun List<BundledAssignments.RouteNode>.createStopItems(
    totalDistanceInMeters: Int,
    stopsLabel: String,
    kmLabel: String,
    distanceUnit: String,
    pickupLabel: String,
    dropOffLabel: String,
    othersLabel: String,
): List<Stop> {
    // An empty route gives no stops at all, not even the summary.
    if (isEmpty()) return emptyList()
    val isRTL = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
    // Left-to-right gives number, km label, unit; right-to-left puts the unit first.
    val formatStringDistance: String = if (!isRTL) "%s $kmLabel $distanceUnit" else "$distanceUnit %s " + kmLabel
    val context = PrilariaApp.getInstance()
    val totalStopsCount = "$size $stopsLabel"
    val totalDistanceFormatted = String.format(
        formatStringDistance,
        totalDistanceInMeters.div(1000f).formatDecimal("#.#", Locale.ENGLISH),
    )
    // Summary row with id "-1" and no title; e.g. five nodes and stopsLabel "stops" give "5
    // stops".
    val summaryStop = Stop(
        id = "-1",
        title = null,
        name = totalStopsCount,
        stopDistanceLabel = totalDistanceFormatted,
        icon = ImagePath.Resource(R.drawable.ic_location_gray)
            .toDrawable(context).apply {
                androidDrawable.setTint(context.getColorCompat(R.color.dark_gray_17))
            },
    )

    // With more than four stops, the first three are listed and the rest are collapsed into one stacked stop.
    return if (size > 4) {
        val intermediateStops = take(3).mapIndexed { index, wayPoint ->
            Stop(
                data = wayPoint,
                id = index.toString(),
                pickupLabel = pickupLabel,
                dropOffLabel = dropOffLabel,
                distanceLabelWithArgsArEn = formatStringDistance,
            )
        }
        // Every node after the first three, of any type. Nodes of types other than PICKUP and
        // DELIVERY are counted in neither label.
        val dropOffs = takeLast(size - 3)
        val groupedDropOffs = dropOffs.groupBy { it.type }
        val numOfPickUp = groupedDropOffs[SequenceTask.PICKUP]?.size ?: 0
        val numOfDropOff = groupedDropOffs[SequenceTask.DELIVERY]?.size ?: 0
        val pickupLabel = if (numOfPickUp > 0) "$pickupLabel ($numOfPickUp)" else ""
        val dropOffLabel = if (numOfDropOff > 0) "$dropOffLabel ($numOfDropOff)" else ""

        // Four or more remaining nodes show two names, e.g. "A, B & 2 others"; fewer are all
        // joined with commas.
        val stopNameLabel: String = if (dropOffs.size > 3) {
            "${dropOffs.take(2).joinToString { it.name }} & ${dropOffs.size - 2} $othersLabel"
        } else {
            dropOffs.joinToString { it.name }
        }
        // Its id is the node count and its distance the sum of the remaining nodes' meters.
        val stackedStop = Stop(
            id = size.toString(),
            title = if (pickupLabel.isNotEmpty() && dropOffLabel.isNotEmpty()) {
                "$pickupLabel & $dropOffLabel"
            } else {
                // With one kind present the other label is empty, leaving just that label.
                pickupLabel + dropOffLabel
            },
            name = stopNameLabel,
            stopDistanceLabel = String.format(
                formatStringDistance,
                dropOffs
                    .sumOf { it.distanceInMeters }
                    .div(1000f).formatDecimal("#.#", Locale.ENGLISH),
            ),
            icon = ImagePath.Resource(R.drawable.ic_add_bill).toDrawable(context).apply {
                androidDrawable.setTint(context.getColorCompat(R.color.dark_gray_17))
            },
        )
        listOf(summaryStop) + intermediateStops + stackedStop
    } else {
        // Four or fewer nodes are all listed with ids from "0", using a distance format without
        // the unit.
        val stops = mapIndexed { index, location ->
            Stop(
                data = location,
                id = index.toString(),
                pickupLabel = pickupLabel,
                dropOffLabel = dropOffLabel,
                distanceLabelWithArgsArEn = "%s $kmLabel",
            )
        }
        listOf(summaryStop) + stops
    }
}
