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
     * Cursor paging: limit sets how many zones are asked for, and afterCursor is non-nullable, so
     * the caller must always supply a value.
     */
    fun getNearbyShifts(
        currentLocationLat: Double,
        currentLocationLng: Double,
        limit: Int,
        afterCursor: String
    ): Flow<ResultInfo<GetCityZonesQuery.CurrentCityZones?>>

    /**
     * Returns the BookShift mutation payload built from the given book-shift input.
     */
    fun getShiftSummary(
        input: DradeLinBookShiftInput,
        currentLocation: LatLng
    ): Flow<ResultInfo<DradeLinBookShiftMutation.BookShift>>

    fun getBookedShift(
        bookedShiftByIdId: String,
        currentLocation: LatLng
    ): Flow<ResultInfo<DradeLinBookedShiftByIdQuery.DradeLin>>

    /**
     * Returns the CancelShift mutation payload built from the given cancel input.
     */
    fun getShiftDetails(
        input: DradeLinCancelShiftInput,
        currentLocation: LatLng
    ): Flow<ResultInfo<DradeLinCancelShiftMutation.CancelShift>>

    fun getShiftFilters(currentLocation: LatLng): Flow<ResultInfo<CurrentInterestShiftQuery.DradeLin>>

    fun getShiftZones(currentLocation: LatLng): Flow<ResultInfo<ShiftDaysQuery.ShiftDays>>

    /**
     * Elements here are non-null, unlike getPositionShiftList.
     */
    fun getPositionShifts(
        currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ): Flow<ResultInfo<List<DradeLinGetBookedShiftsQuery.Node>>>

    /**
     * List elements may be null; callers must skip them.
     */
    fun getPositionShiftList(
        currentPosition: CurrentPositionInput,
        filter: ShiftsFilterInput
    ): Flow<ResultInfo<List<DradeLinGetBookableShiftsQuery.Node?>>>

    fun acceptShift(shiftId: String, currentLocation: LatLng): Flow<ResultInfo<Unit>>
    fun getAvailableShiftCount(currentLocation: LatLng): Flow<ResultInfo<Int>>
    fun getShiftCount(shiftId: String, currentLocation: LatLng): Flow<ResultInfo<Int>>
}
