/*
 * Describes one row of a route stop list, built directly or from a bundled-assignment route node.
 */
package app.checkout

import app.extensions.formatDecimal
import app.graphql.input.SequenceTask
import app.graphql2.BundledAssignments
import com.prilaria.R
import com.prilaria.appmodel.ImagePath
import java.util.Locale

data class Stop(
    val id: String,
    val title: String?,
    val name: String,
    val stopDistanceLabel: String,
    val icon: ImagePath,
) {
    /**
     * Any node type other than PICKUP gets the drop-off title. Meters are divided by 1000 and
     * formatted with "#.#" in English digits, e.g. 2345 becomes 2.345 km before formatting,
     * filling the label's %s. A non-empty icon URL wins; otherwise pickups get the store icon, the
     * rest a home icon.
     */
    internal constructor(
        data: BundledAssignments.RouteNode,
        id: String,
        pickupLabel: String,
        dropOffLabel: String,
        distanceLabelWithArgsArEn: String,
    ) : this(
        id = id,
        title = if (data.type == SequenceTask.PICKUP) pickupLabel else dropOffLabel,
        name = data.name,
        stopDistanceLabel = distanceLabelWithArgsArEn.format(
            data.distanceInMeters.div(1000f).formatDecimal("#.#", Locale.ENGLISH),
        ),
        icon = when {
            !data.icon.isNullOrEmpty() -> ImagePath.Url(data.icon)
            else -> if (data.type == SequenceTask.PICKUP) {
                ImagePath.Resource(R.drawable.ic_store)
            } else {
                ImagePath.Resource(R.drawable.ic_location_home)
            }
        },
    )
}
