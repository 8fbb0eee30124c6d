package data.repo



import com.apollographql.apollo3.api.Optional
import app.graphql.input.CurrentPositionInput
import app.graphql.DradeLinPauseShiftMutation
import app.search.CoordinateParseException
import app.search.ServiceException
import network.ApiClient
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.FlowCollector
import utils.graphql.ApiErrorHelper

/**
 * Emits progress first, then exactly one result: seconds of break budget left, or a failure.
 */
suspend fun emitPauseShiftResult(
    emit: FlowCollector<ResultInfo<Int>>,
    location: LatLng?,
) {
    emit.emit(ResultInfo.progress())
    // With no location, Optional.c receives null for the current position.
    val response = ApiClient.apolloClient()
        .mutation(
            DradeLinPauseShiftMutation(
                durationSeconds = Optional.Absent,
                currentPosition = Optional.presentIfNotNull(
                    location?.let { currentLocation ->
                        CurrentPositionInput(
                            latitude = currentLocation.latitude,
                            longitude = currentLocation.longitude
                        )
                    }
                )
            )
        )
        .execute()
    // Success requires both no transport errors and no startBreak errors; a missing budget becomes
    // 0.
    if (response.errors.isNullOrEmpty() && response.data?.dradeLin?.startBreak?.errors.isNullOrEmpty()) {
        emit.emit(
            ResultInfo.success(
                response.data?.dradeLin?.startBreak?.breakInfo?.courierBreakBudgetSecondsLeft ?: 0
            )
        )
    } else if (ApiErrorHelper.isCoordinateError(response.errors))
        // Connection errors win over every other error source.
        emit.emit(ResultInfo.failure(CoordinateParseException()))
    else if (response.data?.dradeLin?.startBreak?.errors.isNullOrEmpty().not()) {
        emit.emit(
            ResultInfo.failure(
                null,
                response.data?.dradeLin?.startBreak?.errors.orEmpty().joinToString("\n") { it.message }
            )
        )
    } else if (!response.errors.isNullOrEmpty()) {
        emit.emit(
            ResultInfo.failure(
                null, ApiErrorHelper.getErrorMessage(
                    PrilariaApp.instance(), response.errors.orEmpty()
                )
            )
        )
    } else emit.emit(ResultInfo.failure(ServiceException()))
}
