package app.butler

import com.prilaria.butler.ui.model.Location
import com.prilaria.location.LocationResultData

/**
 * A null title adds nothing before the space, so ("Home", "Main St") gives "Home, Main St" and
 * (null, "Main St") gives " Main St" with a leading space.
 */
internal fun formatAddress(locationTitle: String? = null, address: String? = null): String {
    return "${locationTitle?.let { "$it," } ?: ""} ${address ?: ""}"
}

fun LocationResultData.toLocation(): Location {
    return Location(
        title = locationTitle,
        address = formatAddress(locationTitle = locationTitle, address = address),
        lat = latitude,
        lng = longitude
    )
}
