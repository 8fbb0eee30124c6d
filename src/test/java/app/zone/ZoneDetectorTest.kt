package app.zone

import app.common.Utils
import com.prilaria.bean.CourierZoneStatus
import com.prilaria.utils.location.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZoneDetectorTest {
    private val pickup = LatLng(24.7000, 46.6000)
    private val dropOff = LatLng(24.8000, 46.7000)
    private val detector = ZoneDetector(100f, Utils(RuntimeEnvironment.getApplication()))
    private val detected = mutableListOf<CourierZoneStatus>()
    private val expected = mutableListOf<CourierZoneStatus>()

    init {
        detector.setOnZoneDetectedListener { _, action -> detected += action }
        detector.setOnActionExpectedListener { _, action, _ -> expected += action }
    }

    @Test
    fun arrivalThenDepartureAtPickupAreDetectedOnce() {
        detector.onLocationUpdate("42", LatLng(24.7001, 46.6001), pickup, dropOff)
        detector.onLocationUpdate("42", LatLng(24.7002, 46.6001), pickup, dropOff)
        detector.onLocationUpdate("42", LatLng(24.7500, 46.6500), pickup, dropOff)

        assertEquals(listOf(CourierZoneStatus.PICKUP_ARRIVAL, CourierZoneStatus.PICKUP_DEPARTURE), detected)
        // Outside the drop-off zone without having arrived there: only expected, not detected.
        assertEquals(listOf(CourierZoneStatus.DROP_OFF_DEPARTURE), expected.distinct())
    }

    @Test
    fun failedValidationLetsTheActionFireAgain() {
        detector.onLocationUpdate("7", pickup, pickup, dropOff)
        val valid = detector.validateNextAction("7", CourierZoneStatus.PICKUP_ARRIVAL, dropOff, pickup, dropOff)
        detector.onLocationUpdate("7", pickup, pickup, dropOff)

        assertEquals(false, valid)
        assertEquals(listOf(CourierZoneStatus.PICKUP_ARRIVAL, CourierZoneStatus.PICKUP_ARRIVAL), detected)
    }
}
