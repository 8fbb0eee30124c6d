package data.repo



import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.DradeLinBookedShiftByIdQuery.Data
import app.graphql.DradeLinBookedShiftByIdQuery.DradeLin
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import utils.graphql.ApiErrorHelper

/**
 * Success needs a booked shift present, but returns the whole dradeLin rather than only
 * that shift.
 */
suspend fun mapShiftDetailsResponse(result: ApolloResponse<Data>): ResultInfo<DradeLin> {
    return if (result.errors.isNullOrEmpty()
        && result.data?.dradeLin?.bookedShiftById != null
    ) {
        ResultInfo.success(result.data?.dradeLin!!)
    } else if (ApiErrorHelper.isCoordinateError(result.errors))
        // Connection errors take priority over mapping error messages.
        ResultInfo.failure(CoordinateParseException())
    else if (!result.errors.isNullOrEmpty())
        ResultInfo.failure(
            null,
            ApiErrorHelper.getErrorMessage(PrilariaApp.instance(), result.errors.orEmpty())
        )
    else ResultInfo.failure(ServiceException())
}
