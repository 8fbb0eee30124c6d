package data.repo


import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.DradeLinGetBookedShiftsQuery
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import sessionstate.PenaltyPopupState
import utils.graphql.ApiErrorHelper

/**
 * Handles mapping from network response (or errors) to ResultInfo
 */
class BookedShiftsMapper {
    /**
     * Success needs both no errors and non-null nodes. An empty node list still counts as success,
     * but a missing list with no errors ends in ServiceException.
     */
    operator fun invoke(response: ApolloResponse<DradeLinGetBookedShiftsQuery.Data>) :
        ResultInfo<List<DradeLinGetBookedShiftsQuery.Node>> {

        val dradeLin = response.data?.dradeLin
        val nodes = dradeLin?.bookedShifts?.nodes
        val errors = response.errors

        return when {
            (errors.isNullOrEmpty()) && (nodes != null) -> {
                // The penalty popup state is only refreshed when the booked shifts were received
                PenaltyPopupState.updatePenaltyState(
                    model = dradeLin?.shiftBasicModel,
                    showPenaltyPopup = dradeLin?.flags?.flagsModel?.showShiftPenaltyPopup ?: false
                )
                // The double-bang chain cannot throw here, because the branch condition already
                // proved every link up to nodes non-null.
                ResultInfo.success(nodes.filterNotNull())
            }
            // This must stay ahead of the generic error branch, or coordinate errors would surface
            // as parsed messages instead of CoordinateParseException.
            ApiErrorHelper.isCoordinateError(errors) -> ResultInfo.failure(CoordinateParseException())
            errors != null && errors.isNotEmpty() -> ResultInfo.failure(
                message = ApiErrorHelper.parseErrors(context = PrilariaApp.Companion.getContext(), errors = errors)
            )
            else -> ResultInfo.failure(ServiceException())
        }
    }
}
