/*
 * Asks whether the courier has reached the stuck-orders limit, and emits progress followed by a
 * Boolean success or a failure. An error-free response with data is settled inside the first
 * branch. There, a missing flag yields ServiceException instead of falling through to the error
 * checks.
 */
package data.repo

import network.ApiClient
import app.graphql.GetReachedStuckOrdersLimitQuery
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.FlowCollector
import utils.graphql.ApiErrorHelper

suspend fun FlowCollector<ResultInfo<Boolean>>.ReachedStuckOrdersLimitCollector() {

    emit(ResultInfo.progress())
    val response = ApiClient.getApolloClient().query(
        GetReachedStuckOrdersLimitQuery()
    ).execute()

    val data = response.data
    val errors = response.errors

    if (errors.isNullOrEmpty() && data != null) {

        // A false flag is still a success. Only a null at me, courierStatus or the field counts as
        // a failure.
        val reachedStuckOrdersLimit = data.me?.courierStatus?.reachedStuckOrdersLimit
        if (reachedStuckOrdersLimit != null) {
            emit(ResultInfo.success(reachedStuckOrdersLimit))
        } else {
            emit(ResultInfo.failure(ServiceException()))
        }

    } else if (ApiErrorHelper.hasServiceError(errors)) {
        emit(ResultInfo.failure(CoordinateParseException()))
    } else if (!errors.isNullOrEmpty()) {
        emit(
            ResultInfo.failure(
                null,
                ApiErrorHelper.parseErrors(PrilariaApp.getAppContext(), errors)
            )
        )
    } else {
        // Reached with no errors and null data, when hasServiceError does not report a service
        // error.
        emit(ResultInfo.failure(ServiceException()))
    }

}
