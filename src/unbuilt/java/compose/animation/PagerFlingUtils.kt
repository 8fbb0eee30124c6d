/*
 * Supplies the pager's snapping fling logic. In snapFlingBehavior, performSnap derives two
 * candidate offsets from the visible pages' snap distances, lets snapOffsetFunction pick one and
 * accepts only those offsets or zero. calculateDecayOffset turns a decay distance into a
 * whole-page distance. calculateSnapOffset matches the snapOffsetFunction signature and chooses a
 * bound from velocityDirection, the fractional page position and a threshold.
 */
package compose.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.LayoutDirection
import e0.a0_2
import e0.c0_2
import kotlin.math.abs
import kotlin.math.sign
import q1.g_2

internal fun snapFlingBehavior(
    pagerState: c0_2,
    snapParams: a0_2,
    snapOffsetFunction: (velocity: Float, lowerSnapOffset: Float, upperSnapOffset: Float) -> Float
): SnapFlingBehavior = object : SnapFlingBehavior {
    val layoutInfo
        get() = pagerState.C()

    private fun isFinite(value: Float): Boolean =
        value != Float.POSITIVE_INFINITY && value != Float.NEGATIVE_INFINITY

    // Returns the pair lowerBound to minBound; lowerBound stays 0f unless pagerState.f() is true,
    // in which case it takes maxBound.
    private fun snapBounds(snapPosition: SnapPosition): Pair<Float, Float> {
        val visiblePages = layoutInfo.l()
        var maxBound = Float.NEGATIVE_INFINITY
        var minBound = Float.POSITIVE_INFINITY
        // nearest non-positive and non-negative snap distances among the visible pages
        for (page in visiblePages) {
            val distance = SnapUtils.calculateSnapDistance(
                e0.a(layoutInfo),
                layoutInfo.d(),
                layoutInfo.c(),
                layoutInfo.h(),
                page.a(),
                page.index,
                snapPosition,
                pagerState.F()
            )
            // Distances of -120, -30, 40 and 200 leave maxBound at -30 and minBound at 40; a
            // distance of 0 sets both.
            if (distance <= 0f && distance > maxBound) maxBound = distance
            if (distance >= 0f && distance < minBound) minBound = distance
        }

        // in case the bounds aren't properly found we fallback to both them being the same
        if (maxBound == Float.NEGATIVE_INFINITY) maxBound = minBound
        // If no page gave a distance, both bounds end at positive infinity, which performSnap
        // turns into 0f.
        if (minBound == Float.POSITIVE_INFINITY) minBound = maxBound

        // True only for an offset of exactly 0f; with pagerState.c(), pagerState.f() and
        // isLayoutForward it decides which bounds are forced to 0f.
        val isStartEdgeClose = pagerState.getCurrentOffset() == 0f
        if (!pagerState.c()) {
            if (!isStartEdgeClose && pagerState.isLayoutForward()) {
                maxBound = 0f
                minBound = 0f
            } else {
                minBound = 0f
            }
        }
        var lowerBound = 0f
        if (!pagerState.f()) {
            if (!isStartEdgeClose && !pagerState.isLayoutForward()) {
                minBound = 0f
            }
        } else {
            lowerBound = maxBound
        }
        return lowerBound to minBound
    }

    override fun performSnap(velocity: Float): Float {
        val (lowerOffset, upperOffset) = snapBounds(layoutInfo.e())

        val potentialSnap = snapOffsetFunction(velocity, lowerOffset, upperOffset)
        // Throws IllegalStateException for any other result, including NaN, since NaN compares
        // equal to nothing.
        check(potentialSnap == lowerOffset || potentialSnap == upperOffset || potentialSnap == 0f) {
            "Final Snapping Offset Should Be one of $lowerOffset, $upperOffset or 0.0"
        }
        return if (!isFinite(potentialSnap)) 0f else potentialSnap
    }

    override fun calculateDecayOffset(velocity: Float, decayOffset: Float): Float {
        val pageSizeWithSpacing = pagerState.G() + pagerState.I()
        // Guards the divisions below by returning no decay distance.
        if (pageSizeWithSpacing == 0) return 0f
        val initialPage = if (velocity < 0) pagerState.y() + 1 else pagerState.y()

        // an approximate of the page that we will end up in
        val approximatePage =
            ((decayOffset / pageSizeWithSpacing).toInt() + initialPage).coerceIn(0, pagerState.F())
        // With page size plus spacing 100, y() 3, velocity 500 and decayOffset 250,
        // approximatePage is 5; if snapParams.a returns 5, the result is 2 pages times 100 minus
        // one page, which is 100.
        val decayPageOffset =
            (abs((snapParams.a(
                initialPage,
                approximatePage,
                velocity,
                pagerState.G(),
                pagerState.I()
            ).coerceIn(0, pagerState.F()) - initialPage) * pageSizeWithSpacing) - pageSizeWithSpacing)
                .coerceAtLeast(0)

        // we return the decay offset with the correct sign
        return if (decayPageOffset == 0) decayPageOffset.toFloat() else velocity.sign * decayPageOffset
    }
}

internal fun calculateSnapOffset(
    pagerState: c0_2,
    layoutDirection: LayoutDirection,
    snapPositionalThreshold: Float,
    flingVelocity: Float,
    lowerBoundOffset: Float,
    upperBoundOffset: Float
): Float {
    // Vertical and left-to-right horizontal pagers use isLayoutForward as it is; right-to-left
    // horizontal pagers invert it.
    val isForward = if (pagerState.C().a() == Orientation.Vertical) {
        pagerState.isLayoutForward()
    } else if (layoutDirection == LayoutDirection.Ltr) {
        pagerState.isLayoutForward()
    } else {
        !pagerState.isLayoutForward()
    }
    val pageSize = pagerState.C().h()
    val referencePosition = if (pageSize == 0) {
        0f
    } else {
        pagerState.getCurrentOffset() / pageSize
    }
    // Keeps the sign because toInt truncates toward zero: an offset of -130 with pageSize 100
    // gives -1.3 and a fraction of -0.3.
    val positionFraction = referencePosition - referencePosition.toInt()
    return when (pagerState.x().velocityDirection(flingVelocity)) {
        // With a fraction of 0.7 and a threshold of 0.5, a forward layout takes upperBoundOffset;
        // otherwise, at or beyond the size of pagerState.L() the choice flips, and below it the
        // bound nearer zero wins, with ties going to upperBoundOffset.
        SnapDirection.START -> if (abs(positionFraction) > snapPositionalThreshold) {
            if (isForward) {
                upperBoundOffset
            } else {
                lowerBoundOffset
            }
        } else if (abs(referencePosition) >= abs(pagerState.L())) {
            if (isForward) {
                lowerBoundOffset
            } else {
                upperBoundOffset
            }
        } else if (abs(lowerBoundOffset) < abs(upperBoundOffset)) {
            lowerBoundOffset
        } else {
            upperBoundOffset
        }

        SnapDirection.CENTER -> upperBoundOffset
        SnapDirection.END -> lowerBoundOffset
        else -> 0f
    }
}

/**
 * Reads g_2.m of R() for horizontal pagers and g_2.n of R() otherwise.
 */
private fun c0_2.getCurrentOffset(): Float {
    return if (C().a() == Orientation.Horizontal) {
        g_2.m(R())
    } else {
        g_2.n(R())
    }
}

private fun c0_2.hasScrollOffset(): Boolean {
    return getCurrentOffset() > 0.0f
}

/**
 * True exactly when hasScrollOffset matches C().f(); an offset of 0f counts as no scroll offset.
 */
private fun c0_2.isLayoutForward(): Boolean {
    val isForward = C().f()
    return (hasScrollOffset() && isForward) || (!hasScrollOffset() && !isForward)
}
