package data.repo



import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.ShiftDaysQuery.Data
import app.graphql.ShiftDaysQuery.ShiftDays
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import sessionstate.PenaltyPopupState
import utils.graphql.ApiErrorHelper

/**
 * Success requires both an empty error list and non-null shift days; anything else falls through
 * to failure branches in order.
 */
suspend fun mapShiftDayInformationResponse(result: ApolloResponse<Data>): ResultInfo<ShiftDays> {
    return if (result.errors.isNullOrEmpty()
        && result.data?.dradeLin?.shiftDays != null
    ) {
        val model = result.data?.dradeLin?.shiftBasicModel
        val penaltyRequired: Boolean = result.data?.dradeLin?.flags?.flagsModel?.showShiftPenaltyPopup == true
        // Penalty state is updated only on success, before the days are returned.
        PenaltyPopupState.updatePenaltyState(model, penaltyRequired)
        ResultInfo.success(result.data!!.dradeLin!!.shiftDays)
    } else if (ApiErrorHelper.isCoordinateError(result.errors))
        // Connection errors are checked before the generic error-message branch, so they never
        // reach the message path.
        ResultInfo.failure(CoordinateParseException())
    else if (!result.errors.isNullOrEmpty()) {
        ResultInfo.failure(
            null,
            ApiErrorHelper.getErrorMessage(
                PrilariaApp.instance(),
                result.errors.orEmpty()
            )
        )
    } else ResultInfo.failure(ServiceException())
}
