package data.repo



import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.DradeLinBookedShiftByIdQuery.Data2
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
suspend fun mapShiftDetailsResponse(result: ApolloResponse<Data2>): ResultInfo<DradeLin>? {
    return if (result.d.isNullOrEmpty()
        && result.c?.dradeLin?.bookedShiftById != null
    ) {
        ResultInfo.success(result.c?.dradeLin!!)
    } else if (ApiErrorHelper.isConnectionError(result.d))
        // Connection errors take priority over mapping error messages.
        ResultInfo.failure(CoordinateParseException())
    else if (!result.d.isNullOrEmpty())
        ResultInfo.failure(
            null,
            ApiErrorHelper.getErrorMessage(PrilariaApp.mPrilariaApp.getInstance(), result.d.orEmpty())
        )
    else ResultInfo.failure(ServiceException())
}
