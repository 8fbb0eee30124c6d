package data.repo

import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinBookShiftInput
import app.graphql.input.DradeLinCancelShiftInput
import app.graphql.input.ShiftDayStatus
import app.graphql.input.ShiftStatus
import app.graphql.input.ShiftsFilterInput
import com.apollographql.apollo3.api.Optional
import com.prilaria.utils.location.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The courier's shift calls (zones, booking, schedule, start, breaks) against a local server. */
@RunWith(RobolectricTestRunner::class)
class ScheduleShiftRepositoryImpTest {
    @get:Rule
    val api = ApiServer()
    private val repo = ScheduleShiftRepositoryImp()
    private val here = LatLng(24.7, 46.6)
    private val position = CurrentPositionInput(24.7, 46.6)
    private val filter = ShiftsFilterInput(listOf("2026-12-14"), Optional.Absent, Optional.Absent)

    private val flags = """"flags":{"__typename":"Flags","showShiftPenaltyPopup":false}"""
    private val breakInfo = """"breakInfo":{"__typename":"BreakInfo","courierBreakBudgetSecondsLeft":600,"currentBreakSession":null}"""
    private val point = """{"__typename":"StartingPoint","id":"p1","identifier":"olaya","name":"Olaya","lat":24.7,"lng":46.6,"radius":100.0}"""
    private val shift = """"id":"sh1","startsAt":"2026-12-14T08:00","endsAt":"2026-12-14T12:00","status":"BOOKED","startingPoint":$point"""
    private val precondition = """{"__typename":"Precondition","actionable":"YES","messages":[]}"""
    private val interestShift = """$shift,"remainingDurationToEndIn":3600.0,"remainingDurationToStartIn":0.0,
        "requiresNavigateToStartingPoint":false,"currentShiftSession":null,
        "preconditions":{"startShift":$precondition,"cancelShift":$precondition}"""

    @Test
    fun cityZonesAreReadWithTheirStartingPoints() {
        api.data("""{"dradeLin":{"currentCityZones":{"nodes":[{"__typename":"CityZone","id":"z1","name":"North",
            "startingPoints":{"nodes":[$point]}}],
            "pageInfo":{"__typename":"PageInfo","hasPreviousPage":false,"hasNextPage":true,"endCursor":"c2","startCursor":null}}}}""")

        val zones = repo.fetchAvailableShifts(24.7, 46.6, 10, null).last().value!!
        assertEquals("North", zones.nodes!![0].cityZoneModel.name)
        assertEquals("c2", zones.pageInfo.pageInfoModel.endCursor)
    }

    @Test
    fun bookingReportsThePayloadsErrorsWithTheShiftId() {
        api.data("""{"dradeLin":{"bookShift":{"shift":{"id":"sh1","status":"BOOKED"},"clientMutationId":null,"errors":null}}}""")
        api.data("""{"dradeLin":{"bookShift":{"shift":null,"clientMutationId":null,"errors":[{"message":"Shift is full"}]}}}""")

        assertEquals(ShiftStatus.BOOKED, repo.bookShift(DradeLinBookShiftInput("sh1"), here).last().value!!.shift!!.status)
        val full = repo.bookShift(DradeLinBookShiftInput("sh1"), here).last()
        assertEquals("Shift is full", full.errorMessage)
        assertEquals("sh1", full.tag)
    }

    @Test
    fun bookedAndBookableShiftsAreListed() {
        api.data("""{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,"bookedShifts":{"nodes":[{$shift}]}}}""")
        api.data("""{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,"bookableShifts":{"nodes":[{$shift}]}}}""")

        assertEquals("sh1", repo.fetchShiftsNearPosition(position, filter).last().value!![0].id)
        assertEquals("sh1", repo.fetchShiftSummariesNearPosition(position, filter).last().value!![0].id)
    }

    @Test
    fun bookedShiftAndCurrentShiftAreRead() {
        api.data("""{"dradeLin":{$breakInfo,"bookedShiftById":{$interestShift}}}""")
        api.data("""{"dradeLin":{$flags,$breakInfo,"currentInterestShift":{$interestShift}}}""")

        assertEquals("sh1", repo.getBookedShift("sh1", here).last().value!!.bookedShiftById!!.id)
        assertEquals(ShiftStatus.BOOKED, repo.getCurrentShift(here).last().value!!.currentInterestShift!!.status)
    }

    @Test
    fun shiftDaysAreRead() {
        api.data("""{"dradeLin":{"__typename":"DradeLin",$flags,$breakInfo,"currentInterestShift":null,
            "shiftDays":{"nodes":[{"dateTime":"2026-12-14","status":"BLOCKED"}]}}}""")

        assertEquals(ShiftDayStatus.BLOCKED, repo.getShiftSummary(here).last().value!!.nodes!![0].status)
    }

    @Test
    fun startCancelPauseAndStopBreak() {
        api.data("""{"dradeLin":{"startShift":{"errors":null}}}""")
        api.data("""{"dradeLin":{"cancelShift":{"shift":{"id":"sh1","status":"CLOSED"},"errors":null}}}""")
        api.data("""{"dradeLin":{"startBreak":{"errors":null,"breakInfo":{"courierBreakBudgetSecondsLeft":300}}}}""")
        api.data("""{"dradeLin":{"stopBreak":{"errors":null,"currentInterestShift":{"remainingDurationToEndIn":1800.0}}}}""")

        assertTrue(repo.startShift("sh1", here).last().isSuccess)
        assertEquals(ShiftStatus.CLOSED, repo.submitShiftRequest(DradeLinCancelShiftInput("sh1"), here).last().value!!.shift!!.status)
        assertEquals(300, repo.getShiftStatusCode("sh1", here).last().value)
        assertEquals(1800, repo.getActiveShiftCount(here).last().value)
    }

    @Test
    fun graphQlErrorsBecomeTheMessage() {
        api.error("Outside your city")

        assertEquals("Outside your city", repo.startShift("sh1", here).last().errorMessage)
    }
}
