package data.repo


import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.DradeLinGetBookableShiftsQuery
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import sessionstate.PenaltyPopupState
import utils.graphql.ApiErrorHelper

/**
 * Handles mapping from network response (or errors) to ResultInfo
 */
class BookableShiftsMapper {
    /**
     * Same rules as BookedShiftsMapper: success needs no errors and non-null nodes, and refreshes
     * the penalty popup state.
     */
    operator fun invoke(response: ApolloResponse<DradeLinGetBookableShiftsQuery.Data>) :
        ResultInfo<List<DradeLinGetBookableShiftsQuery.Node>> {

        val dradeLin = response.data?.dradeLin
        val nodes = dradeLin?.bookableShifts?.nodes
        val errors = response.errors

        return when {
            (errors.isNullOrEmpty()) && (nodes != null) -> {
                PenaltyPopupState.updatePenaltyState(
                    dradeLin?.shiftBasicModel,
                    dradeLin?.flags?.flagsModel?.showShiftPenaltyPopup ?: false
                )
                ResultInfo.success(nodes)
            }
            ApiErrorHelper.isCoordinateError(errors) -> ResultInfo.failure(CoordinateParseException())
            errors != null && errors.isNotEmpty() -> ResultInfo.failure(
                message = ApiErrorHelper.parseErrors(context = PrilariaApp.getContext(), errors = errors)
            )
            else -> ResultInfo.failure(ServiceException())
        }
    }
}
