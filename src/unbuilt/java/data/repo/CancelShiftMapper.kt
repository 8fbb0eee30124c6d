package data.repo


import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.DradeLinCancelShiftMutation
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper

/**
 * Handles mapping from network response (or errors) to ResultInfo
 */
class CancelShiftMapper {
    /**
     * Success needs no errors at either level and a cancelShift payload; the payload's own errors
     * come before the top-level ones, as in bookShift.
     */
    operator fun invoke(response: ApolloResponse<DradeLinCancelShiftMutation.Data>) :
        ResultInfo<DradeLinCancelShiftMutation.CancelShift> {

        val cancelShift = response.data?.dradeLin?.cancelShift
        val payloadErrors = cancelShift?.errors
        val errors = response.errors

        return when {
            errors.isNullOrEmpty() && payloadErrors.isNullOrEmpty() && cancelShift != null ->
                ResultInfo.success(cancelShift)
            ApiErrorHelper.isCoordinateError(errors) -> ResultInfo.failure(CoordinateParseException())
            !payloadErrors.isNullOrEmpty() -> ResultInfo.failure(
                message = payloadErrors.joinToString("\n") { it.message }
            )
            !errors.isNullOrEmpty() -> ResultInfo.failure(
                message = ApiErrorHelper.parseErrors(context = PrilariaApp.getContext(), errors = errors)
            )
            else -> ResultInfo.failure(ServiceException())
        }
    }
}
