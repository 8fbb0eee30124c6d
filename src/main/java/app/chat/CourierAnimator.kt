/*
 * Moves a courier back and forth along a route's polyline. advance turns metres travelled into a
 * new segment index, progress and direction on a CourierAnimationState, reversing at either end,
 * and computePosition turns that state into a coordinate. Going forward, segment i runs from
 * path[i] at progress 0 to path[i+1] at 1; going backward, from path[i-1] at 0 to path[i] at 1.
 * getNextWaypoint picks a vertex ahead, and bearingBetween gives a compass bearing.
 */
package app.chat

import com.prilaria.utils.location.LatLng
import app.network.GeoUtils
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class CourierAnimator {

    fun computePosition(state: CourierAnimationState): LatLng {
        val path = state.route.pathCoordinates
        if (path.isEmpty()) return state.route.origin

        // Clamping keeps a stale state inside the path.
        val prevIndex = state.currentSegmentIndex.coerceIn(0, path.size - 1)
        val nextIndex = prevIndex + 1
        val t = state.progressInSegment.coerceIn(0.0, 1.0)

        return if (state.isMovingForward) {
            when {
                prevIndex >= path.size - 1 -> path.lastOrNull() ?: state.route.destination
                else -> interpolate(path[prevIndex], path[nextIndex], t)
            }
        } else {
            when {
                prevIndex <= 0 -> path.firstOrNull() ?: state.route.origin
                else -> interpolate(path[prevIndex], path[prevIndex - 1], 1 - t)
            }
        }
    }

    fun getNextWaypoint(
        state: CourierAnimationState,
        path: List<LatLng>,
        currentPosition: LatLng
    ): LatLng? {
        if (path.isEmpty()) return null

        return if (state.isMovingForward) {
            when {
                state.currentSegmentIndex >= path.size - 1 -> null
                // Example on a path of five points: forward on segment 1 at 0.3 gives path[2]; at
                // 0.7 it skips ahead to path[3].
                state.progressInSegment < 0.5 -> path[state.currentSegmentIndex + 1]
                state.currentSegmentIndex + 1 < path.size - 1 -> path[state.currentSegmentIndex + 2]
                else -> path[state.currentSegmentIndex + 1]
            }
        } else {
            when {
                state.currentSegmentIndex <= 0 -> null
                // Going backward, progress above 0.5 is still nearer path[i], so the next vertex
                // is path[i-1]; otherwise it is path[i-2] if there is one.
                state.progressInSegment > 0.5 -> path[state.currentSegmentIndex - 1]
                state.currentSegmentIndex > 1 -> path[state.currentSegmentIndex - 2]
                else -> path[state.currentSegmentIndex - 1]
            }
        }
    }

    /**
     * Initial great-circle bearing in degrees clockwise from north, in [0, 360): from (0, 0) to
     * (0, 1) atan2 gives 90, and the reverse direction gives -90, stored as 270.
     */
    fun bearingBetween(from: LatLng, to: LatLng): Float {
        val startLat = from.latitude * PI / 180
        val endLat = to.latitude * PI / 180

        val dLng = (to.longitude - from.longitude) * PI / 180

        val y = sin(dLng) * cos(endLat)
        val x = cos(startLat) * sin(endLat) - sin(startLat) * cos(endLat) * cos(dLng)
        var bearing = atan2(y, x) * 180 / PI

        if (bearing < 0) {
            bearing += 360
        }

        return bearing.toFloat()
    }

    fun advance(
        state: CourierAnimationState,
        path: List<LatLng>,
        distanceMoved: Double
    ) {
        // A single point has no segment to move along
        if (path.size < 2) return
        // A path whose vertices all share one position has no length to move along
        if (path.zipWithNext { a, b -> GeoUtils.distanceMeters(a, b) }.sum() <= 0.0) return
        // Index and progress live in locals until the end, but direction is written to state as
        // soon as it flips.
        var remaining = distanceMoved
        var currentSegment = state.currentSegmentIndex
        var currentProgress = state.progressInSegment

        // Example: segments of 100 m and 50 m, forward on segment 0 at 0.5, moving 80 m: 50 m ends
        // segment 0, then 30 of 50 m leaves segment 1 at 0.6. Leftovers up to 1 cm are dropped.
        while (remaining > 0.01) {
            if (state.isMovingForward) {
                if (currentSegment >= path.size - 1) {
                    state.isMovingForward = false
                    // Backward progress counts from the segment's start vertex, so the end of
                    // the path is progress 1 there.
                    currentProgress = 1.0
                    continue
                }

                val from = path[currentSegment]
                val to = path[currentSegment + 1]
                val segDist = GeoUtils.distanceMeters(from, to)
                val remDist = segDist * (1 - currentProgress)

                // A zero-length segment always takes this branch, so the division below never sees
                // a segDist of 0.
                if (remaining >= remDist) {
                    remaining -= remDist
                    currentSegment++
                    currentProgress = 0.0
                    continue
                }

                currentProgress = (currentProgress + (remaining / segDist)).coerceIn(0.0, 1.0)
            } else {
                if (currentSegment <= 0) {
                    state.isMovingForward = true
                    currentProgress = 0.0
                    continue
                }

                val from = path[currentSegment]
                val to = path[currentSegment - 1]
                val segDist = GeoUtils.distanceMeters(from, to)
                val remDist = segDist * currentProgress

                if (remaining >= remDist) {
                    remaining -= remDist
                    currentSegment--
                    currentProgress = 1.0
                    continue
                }

                currentProgress = (currentProgress - (remaining / segDist)).coerceIn(0.0, 1.0)
            }
            break
        }

        state.currentSegmentIndex = currentSegment
        state.progressInSegment = currentProgress
    }

    /**
     * Linear in degrees, not along a great circle.
     */
    private fun interpolate(start: LatLng, end: LatLng, t: Double): LatLng {
        val clamped = t.coerceIn(0.0, 1.0)
        return LatLng(
            start.latitude + (end.latitude - start.latitude) * clamped,
            start.longitude + (end.longitude - start.longitude) * clamped
        )
    }
}
