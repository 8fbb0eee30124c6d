package data.repo


import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.CurrentInterestShiftQuery
import app.graphql2.ShiftBasicModel
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import sessionstate.PenaltyPopupState
import utils.graphql.ApiErrorHelper

/**
 * Handles mapping from network response (or errors) to ResultInfo
 */
class CurrentInterestShiftMapper {
    /**
     * Unlike the booked shifts mapper, the penalty state is refreshed on every response, including
     * errors.
     */
    suspend operator fun invoke(response: ApolloResponse<CurrentInterestShiftQuery.Data>) :
        ResultInfo<CurrentInterestShiftQuery.DradeLin> {

        val data = response.data
        val errors = response.errors

        val dradeLin = data?.dradeLin
        // This copies only the break info, id, status and session start into ShiftBasicModel. A
        // null session or startsAt leaves currentShiftSession null.
        val shiftBasicModel = dradeLin?.let {
            ShiftBasicModel(
                breakInfo = ShiftBasicModel.BreakInfo(it.breakInfo.breakInfoModel.courierBreakBudgetSecondsLeft),
                currentInterestShift = it.currentInterestShift?.let { shift ->
                    ShiftBasicModel.InterestShift(
                        id = shift.id,
                        status = shift.status,
                        currentShiftSession = shift.currentShiftSession?.currentInterestShiftModel?.startsAt?.let { startsAt ->
                            ShiftBasicModel.BreakStart(startsAt)
                        }
                    )
                }
            )
        }

        // This runs before the outcome is decided, so a null dradeLin still refreshes the
        // state with a null model and the popup hidden.
        PenaltyPopupState.updatePenaltyState(
            model = shiftBasicModel,
            showPenaltyPopup = (dradeLin?.flags?.flagsModel?.showShiftPenaltyPopup ?: false)
        )

        // With no errors but no current interest shift, the result falls through to
        // ServiceException rather than success.
        return when {
            (errors.isNullOrEmpty()) && (dradeLin?.currentInterestShift != null) -> ResultInfo.success(dradeLin!!)
            // This must precede the generic error branch to keep CoordinateParseException.
            ApiErrorHelper.isCoordinateError(errors) -> ResultInfo.failure(CoordinateParseException())
            errors != null && errors.isNotEmpty() -> ResultInfo.failure(
                message = ApiErrorHelper.parseErrors(context = PrilariaApp.Companion.getContext(), errors = errors)
            )
            else -> ResultInfo.failure(ServiceException())
        }
    }
}
