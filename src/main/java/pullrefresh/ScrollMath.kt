package pullrefresh

import android.view.MotionEvent
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow

/**
 * The arithmetic of pulling a list down to refresh: a finger move counts half, the target follows
 * it up to the drag limit and past it with a tension that tapers off.
 */
object ScrollMath {
    private const val DRAG_RATE = 0.5f

    /** Distance pulled since the down event, at the drag rate. */
    fun verticalDelta(event: MotionEvent, pointerIndex: Int, initialMotionY: Float): Float =
        (event.getY(pointerIndex) - initialMotionY) * DRAG_RATE

    /** Share of the drag limit pulled so far; negative for an upward move. */
    fun dragFraction(distance: Float, totalDragDistance: Int): Float = distance / totalDragDistance

    /** The drag share bounded to one limit's length. */
    fun initialDrag(dragFraction: Float): Float = min(1f, abs(dragFraction))

    /** How far the pull goes beyond the limit. */
    fun scaleDrag(scrollTop: Float, totalDragDistance: Int): Float = abs(scrollTop) - totalDragDistance

    /** The overshoot as a share of the limit, counted up to twice the limit. */
    fun tension(overshoot: Float, totalDragDistance: Int): Float =
        min(overshoot, totalDragDistance * 2f) / totalDragDistance

    fun clampUnit(value: Float): Float = value.coerceAtLeast(0f)

    /** Extra travel past the limit for the given overshoot share; it grows ever more slowly. */
    fun extraSpace(totalDragDistance: Int, overshootShare: Float): Float {
        val tensionPercent = ((overshootShare / 4) - (overshootShare / 4).pow(2)) * 2f
        return totalDragDistance * tensionPercent / 2
    }

    /** The target's top for the bounded drag share plus the extra travel. */
    fun offsetFor(initialDrag: Float, totalDragDistance: Int, extraSpace: Float): Int =
        (totalDragDistance * initialDrag + extraSpace).toInt()

    fun lerp(from: Float, to: Float, fraction: Float): Float = from + (to - from) * fraction
}
