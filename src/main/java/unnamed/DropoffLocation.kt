/*
 * Holds drop-off coordinates and an address as nullable strings, plus the screen, order and
 * location-source flags that describe how the location was chosen.
 */
package unnamed

import com.prilaria.utils.location.LatLng

data class DropoffLocation(
    val dropOffLatitude: String?,
    val dropOffLongitude: String?,
    val dropOffAddress: String?,
    val screenName: String,
    val isLocationInBookmark: Boolean,
    val currentLocation: LatLng?,
    val isLocationPermission: Boolean,
    val isManualLocation: Boolean,
    val orderId: String
) {
    /**
     * Lists every field except currentLocation, and it writes null coordinates or addresses as the
     * text null.
     */
    override fun toString() = buildString {
        append("DropoffLocation(")
        append("screenName='$screenName', ")
        append("dropoffLatitude=${dropOffLatitude}, ")
        append("dropoffLongitude=${dropOffLongitude}, ")
        append("dropoffAddress=${dropOffAddress}, ")
        append("isLocationInBookmark=$isLocationInBookmark, ")
        append("isLocationPermission=$isLocationPermission, ")
        append("isManualLocation=$isManualLocation, ")
        append("orderId=$orderId")
        append(")")
    }
}
