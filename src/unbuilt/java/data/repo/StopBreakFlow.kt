package data.repo



import com.apollographql.apollo3.api.Optional
import app.graphql.input.CurrentPositionInput
import app.graphql.DradeLinStopBreakMutation
import app.search.CoordinateParseException
import app.search.ServiceException
import network.ApiClient
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import com.prilaria.utils.location.LatLng
import kotlinx.coroutines.flow.FlowCollector
import utils.graphql.ApiErrorHelper

/**
 * Emits progress first, then exactly one result: the seconds left in the current shift after the
 * break ends (0 when unknown), or a failure. Mirrors emitPauseShiftResult.
 */
suspend fun emitStopBreakResult(
    emit: FlowCollector<ResultInfo<Int>>,
    location: LatLng?,
) {
    emit.emit(ResultInfo.progress())
    val response = ApiClient.apolloClient()
        .mutation(
            DradeLinStopBreakMutation(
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
    val stopBreak = response.data?.dradeLin?.stopBreak
    if (response.errors.isNullOrEmpty() && stopBreak?.errors.isNullOrEmpty()) {
        emit.emit(
            ResultInfo.success(stopBreak?.currentInterestShift?.remainingDurationToEndIn?.toInt() ?: 0)
        )
    } else if (ApiErrorHelper.isCoordinateError(response.errors))
        emit.emit(ResultInfo.failure(CoordinateParseException()))
    else if (stopBreak?.errors.isNullOrEmpty().not()) {
        emit.emit(ResultInfo.failure(null, stopBreak?.errors.orEmpty().joinToString("\n") { it.message }))
    } else if (!response.errors.isNullOrEmpty()) {
        emit.emit(
            ResultInfo.failure(
                null, ApiErrorHelper.getErrorMessage(PrilariaApp.instance(), response.errors.orEmpty())
            )
        )
    } else emit.emit(ResultInfo.failure(ServiceException()))
}
