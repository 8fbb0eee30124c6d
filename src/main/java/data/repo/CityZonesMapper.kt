/*
 * Turns one Apollo response for the city zones query into a ResultInfo without touching any shared
 * state.
 */
package data.repo


import com.apollographql.apollo3.api.ApolloResponse
import app.graphql.GetCityZonesQuery
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import app.search.CoordinateParseException
import app.search.ServiceException
import utils.graphql.ApiErrorHelper

/**
 * Handles mapping from network response (or errors) to ResultInfo
 */
class CityZonesMapper {
    suspend operator fun invoke(response: ApolloResponse<GetCityZonesQuery.Data2>) :
        ResultInfo<GetCityZonesQuery.CurrentCityZones> {

        val cityZones = response.data?.dradeLin?.currentCityZones
        val errors = response.errors

        // Success needs both no errors and non-null currentCityZones. Coordinate errors are
        // checked before other errors, so they yield CoordinateParseException instead of parsed
        // messages. No errors with null zones falls through to ServiceException.
        return when {
            (errors.isNullOrEmpty()) && (cityZones != null) -> ResultInfo.success(cityZones)
            ApiErrorHelper.isCoordinateError(errors) -> ResultInfo.failure(CoordinateParseException())
            errors != null && errors.isNotEmpty() -> ResultInfo.failure(
                message = ApiErrorHelper.parseErrors(context = PrilariaApp.Companion.getContext(), errors = errors)
            )
            else -> ResultInfo.failure(ServiceException())
        }
    }
}
