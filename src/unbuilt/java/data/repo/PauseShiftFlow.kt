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
        .x(
            DradeLinPauseShiftMutation(
                schedulerShiftId = Optional.absent(),
                currentPosition = Optional.presentIfNotNull(
                    location?.let { currentLocation ->
                        CurrentPositionInput(
                            lat = currentLocation.latitude,
                            lng = currentLocation.longitude
                        )
                    }
                )
            )
        )
        .d()
    // Success requires both no transport errors and no startBreak errors; a missing budget becomes
    // 0.
    if (response.d.isNullOrEmpty() && response.c?.dradeLin?.startBreak?.errors.isNullOrEmpty()) {
        emit.emit(
            ResultInfo.success(
                response.c?.dradeLin?.startBreak?.breakInfo?.courierBreakBudgetSecondsLeft ?: 0
            )
        )
    } else if (ApiErrorHelper.isConnectionError(response.d))
        // Connection errors win over every other error source.
        emit.emit(ResultInfo.failure(CoordinateParseException()))
    else if (response.c?.dradeLin?.startBreak?.errors.isNullOrEmpty().not()) {
        emit.emit(
            ResultInfo.failure(
                null,
                ApiErrorHelper.getErrorMessage(
                    PrilariaApp.mPrilariaApp.getInstance(),
                    response.c?.dradeLin?.startBreak?.errors.orEmpty()
                )
            )
        )
    } else if (!response.d.isNullOrEmpty()) {
        emit.emit(
            ResultInfo.failure(
                null, ApiErrorHelper.getErrorMessage(
                    PrilariaApp.mPrilariaApp.getInstance(), response.d.orEmpty()
                )
            )
        )
    } else emit.emit(ResultInfo.failure(ServiceException()))
}
