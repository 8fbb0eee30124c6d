/*
 * Mutable progress of a courier along a route: segment index, progress within it, direction and
 * bearing values.
 */
package app.chat

import com.prilaria.bean.googleservice.CourierRoute
import com.prilaria.utils.location.LatLng

data class CourierAnimationState(
    val route: CourierRoute,
    var currentSegmentIndex: Int,
    var progressInSegment: Double,
    var isMovingForward: Boolean,
    var lastBearingPosition: LatLng?,
    var currentBearing: Float
)
