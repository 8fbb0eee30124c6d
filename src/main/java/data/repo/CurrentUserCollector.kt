/*
 * Loads the current user's details with a GraphQL query and emits progress, then a success or
 * failure ResultInfo into the collector. Success carries the whole response data rather than a
 * nested field. It still requires no errors and a non-null me.
 */
package data.repo

import network.ApiClient
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.GetUserDetailsQuery
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.FlowCollector
import utils.graphql.ApiErrorHelper

suspend fun FlowCollector<ResultInfo<GetUserDetailsQuery.Data>>.CurrentUserCollector() {
    emit(ResultInfo.progress())
    val response = ApiClient.getApolloClient().query(
        GetUserDetailsQuery()
    ).execute()
    val data = response.data
    val errors = response.errors

    if (errors.isNullOrEmpty()) {
        val currentUser = data?.me
        if (currentUser != null) {
            // data!! cannot throw here, because currentUser was read through data, so data is
            // non-null.
            emit(ResultInfo.success(data!!))
            return
        }
    }
    // No usable result: report the cause as a failure
    if (ApiErrorHelper.hasServiceError(errors)) {
        emit(ResultInfo.failure(CoordinateParseException()))
    } else if (!errors.isNullOrEmpty()) {
        emit(
            ResultInfo.failure(
                null,
                ApiErrorHelper.parseErrors(PrilariaApp.getAppContext(), errors)
            )
        )
    } else {
        // Reached when there are no errors but me or data is missing, unless hasServiceError
        // reports a service error.
        emit(ResultInfo.failure(ServiceException()))
    }
}
