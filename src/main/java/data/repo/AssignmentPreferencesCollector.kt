/*
 * Fetches the courier's assignment preferences with an Apollo GraphQL query and streams the
 * outcome into a flow collector as ResultInfo values. A progress value is emitted first, then one
 * success or failure once the query returns. Success needs an error-free response that reaches the
 * nested model. Otherwise the failure kind depends on whether the errors hold a service error,
 * hold other errors, or are absent.
 */
package data.repo

import network.ApiClient
import app.graphql.GetAssignmentPreferencesQuery
import app.graphql2.AssignmentPreferenceModel
import app.search.CoordinateParseException
import app.search.ServiceException
import com.prilaria.ResultInfo
import com.prilaria.utils.PrilariaApp
import kotlinx.coroutines.flow.FlowCollector
import utils.graphql.ApiErrorHelper

suspend fun FlowCollector<ResultInfo<AssignmentPreferenceModel>>.AssignmentPreferencesCollector() {
    emit(ResultInfo.progress())
    // The argument 20 is passed unchanged. execute() suspends until the response arrives, and an
    // exception thrown here is not caught in this function.
    val response = ApiClient.getApolloClient().query(
        GetAssignmentPreferencesQuery(
            20
        )
    ).execute()
    val data = response.data
    val errors = response.errors
    if (errors.isNullOrEmpty()) {
        // A null at me, courier or the model falls through to the failure checks below with an
        // empty error list.
        val assignmentPreferenceModel = data?.me?.courier?.assignmentPreferenceModel
        if (assignmentPreferenceModel != null) {
            emit(ResultInfo.success(assignmentPreferenceModel))
            return
        }
    }
    // No usable result: report the cause as a failure
    if (ApiErrorHelper.hasServiceError(errors)) {
        // This check comes before the generic-error branch, so a service error takes priority over
        // parsed messages.
        emit(ResultInfo.failure(CoordinateParseException()))
    } else if (!errors.isNullOrEmpty()) {
        emit(
            ResultInfo.failure(
                null,
                ApiErrorHelper.parseErrors(PrilariaApp.getAppContext(), errors)
            )
        )
    } else {
        emit(ResultInfo.failure(ServiceException()))
    }
}
