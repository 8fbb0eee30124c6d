/*
 * Extensions for bookmark matching, for checking whether a drop-off lies near one fixed point for
 * users with country code SA, and for flattening a DropoffLocation into string pairs that the
 * error reporter logs.
 */
package unnamed

import android.util.Pair
import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.utils.AppUtils
import com.prilaria.utils.location.LatLng
import app.common.AppConstants

/**
 * Matches only on exactly equal coordinates, with no tolerance. An empty list gives false.
 */
fun List<BookmarkPlaceBean>.isInBookmarks(location: LatLng): Boolean =
    any {
        it.latitude == location.latitude && it.longitude == location.longitude
    }

/**
 * Returns true when both drop-off coordinates parse as numbers, lie within 100 meters
 * of the reference point checked by [isNearRiyadh], and the user's country code is SA.
 */
fun DropoffLocation.isSaudiLocation(): Boolean {
    val lat = dropOffLatitude?.toDoubleOrNull() ?: return false
    val lng = dropOffLongitude?.toDoubleOrNull() ?: return false
    return isNearRiyadh(lat, lng) && AppConstants.getUserDetail()?.user?.countryCode == "SA"
}

/**
 * The comparison is strict, so a point exactly 100 meters away does not count as near.
 */
private fun isNearRiyadh(lat: Double, lng: Double): Boolean =
    AppUtils.distanceInMeters(lat, lng, 24.802478, 46.652335) < 100f

/**
 * The field order is fixed. Null strings become empty text, and currentLocation becomes "lat,lng"
 * (for example 1.5 and 2.0 give "1.5,2.0") or the literal text null.
 */
fun DropoffLocation.toFormFields(): List<Pair<String, String>> = listOf(
    Pair("dropOffLatitude", dropOffLatitude.orEmpty()),
    Pair("dropOffLongitude", dropOffLongitude.orEmpty()),
    Pair("dropOffAddress", dropOffAddress.orEmpty()),
    Pair("screenName", screenName),
    Pair("isLocationInBookmark", isLocationInBookmark.toString()),
    Pair("currentLocation", currentLocation?.let { "${it.latitude},${it.longitude}" } ?: "null"),
    Pair("isLocationPermission", isLocationPermission.toString()),
    Pair("isManualLocation", isManualLocation.toString()),
    Pair("orderId", orderId)
)
