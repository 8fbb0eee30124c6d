package app.chat

import com.prilaria.bean.googleservice.CourierRoute
import com.prilaria.utils.location.LatLng
import app.network.GeoUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CourierAnimatorTest {
    private val path = listOf(LatLng(0.0, 0.0), LatLng(0.0, 0.001), LatLng(0.0, 0.002))
    private val segment = GeoUtils.distanceMeters(path[0], path[1])
    private val animator = CourierAnimator()
    private val state = CourierAnimationState(CourierRoute(path[0], path[2], path), 0, 0.0, true, null, 0f)

    @Test
    fun advanceMovesAlongThePath() {
        animator.advance(state, path, segment * 1.5)

        assertEquals(1, state.currentSegmentIndex)
        assertEquals(0.0015, animator.computePosition(state).longitude, 1e-9)
    }

    @Test
    fun turningAtTheEndGoesBackFromTheEndWithoutSkippingASegment() {
        animator.advance(state, path, segment * 1.5)
        animator.advance(state, path, segment)

        assertFalse(state.isMovingForward)
        assertEquals(0.0015, animator.computePosition(state).longitude, 1e-9)
    }

    @Test(timeout = 10_000)
    fun aParkedCourierWhosePathRepeatsOnePositionStaysPut() {
        val parked = listOf(LatLng(24.7, 46.6), LatLng(24.7, 46.6), LatLng(24.7, 46.6))
        val still = CourierAnimationState(CourierRoute(parked[0], parked[2], parked), 0, 0.0, true, null, 0f)

        animator.advance(still, parked, 25.0)

        assertEquals(0, still.currentSegmentIndex)
        assertEquals(24.7, animator.computePosition(still).latitude, 1e-9)
    }
}
