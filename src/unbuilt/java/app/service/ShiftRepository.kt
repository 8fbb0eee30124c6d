package app.service

import app.graphql.GetCityZonesQuery
import app.graphql.CurrentInterestShiftQuery
import app.graphql.ShiftDaysQuery
import app.graphql.DradeLinBookShiftMutation
import app.graphql.DradeLinBookedShiftByIdQuery
import app.graphql.DradeLinCancelShiftMutation
import app.graphql.DradeLinGetBookableShiftsQuery
import app.graphql.DradeLinGetBookedShiftsQuery
import app.graphql.input.CurrentPositionInput
import app.graphql.input.DradeLinBookShiftInput
import app.graphql.input.DradeLinCancelShiftInput
import app.graphql.input.ShiftsFilterInput
import com.prilaria.ResultInfo
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.Flow

/**
 * Nearly every call takes the device location alongside its ids or inputs.
 */
interface ShiftRepository {

    /**
     * Cursor paging: limit sets how many zones are asked for; afterCursor is left out when null.
     */
    fun fetchAvailableShifts(
        currentLocationLat: Double,
        currentLocationLng: Double,
        limit: Int,
        afterCursor: String?
    ): Flow<ResultInfo<GetCityZonesQuery.CurrentCityZones>>

    /**
     * Returns the BookShift mutation payload built from the given book-shift input.
     */
    fun bookShift(
        input: DradeLinBookShiftInput,
        currentLocation: LatLng?
    ): Flow<ResultInfo<DradeLinBookShiftMutation.BookShift>>

    fun getBookedShift(
        bookedShiftByIdId: String,
        currentLocation: LatLng?
    ): Flow<ResultInfo<DradeLinBookedShiftByIdQuery.DradeLin>>

    /**
     * Returns the CancelShift mutation payload built from the given cancel input.
     */
    fun submitShiftRequest(
        input: DradeLinCancelShiftInput,
        currentLocation: LatLng?
    ): Flow<ResultInfo<DradeLinCancelShiftMutation.CancelShift>>

    fun getCurrentShift(currentLocation: LatLng?): Flow<ResultInfo<CurrentInterestShiftQuery.DradeLin>>

    fun getShiftSummary(currentLocation: LatLng?): Flow<ResultInfo<ShiftDaysQuery.ShiftDays>>

    fun fetchShiftsNearPosition(
        currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ): Flow<ResultInfo<List<DradeLinGetBookedShiftsQuery.Node>>>

    fun fetchShiftSummariesNearPosition(
        currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ): Flow<ResultInfo<List<DradeLinGetBookableShiftsQuery.Node>>>

    fun startShift(shiftId: String, currentLocation: LatLng?): Flow<ResultInfo<Unit>>
    fun getActiveShiftCount(currentLocation: LatLng?): Flow<ResultInfo<Int>>
    fun getShiftStatusCode(shiftId: String, currentLocation: LatLng?): Flow<ResultInfo<Int>>
}
