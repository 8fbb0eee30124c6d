/*
 * Classifies velocity: magnitude under n1(AnimationSpecUtils.minFlingVelocity()) gives START,
 * positive gives CENTER, otherwise END.
 */
package compose.animation

import b3.d_2
import kotlin.math.abs

fun d_2.velocityDirection(velocity: Float): SnapDirection {
    return when {
        abs(velocity) < n1(AnimationSpecUtils.minFlingVelocity()) -> SnapDirection.START
        velocity > 0f -> SnapDirection.CENTER
        else -> SnapDirection.END
    }
}
