/*
 * Holds one map pin with its id, position, icon and waypoint type.
 */
package app.checkout

import com.prilaria.appmodel.ImagePath
import com.prilaria.newBean.WayPoint.WayPointType
import com.prilaria.utils.location.LatLng

data class MapMarker(
    val id: String,
    val location: LatLng,
    val icon: ImagePath,
    val type: WayPointType,
) {
    val isDropOff get() = type == WayPointType.DROP_OFF
}
