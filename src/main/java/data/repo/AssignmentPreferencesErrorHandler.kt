/*
 * Turns a thrown error into a failure for the assignment-preferences flow, carrying the throwable
 * and its message, which may be null.
 */
package data.repo

import app.graphql2.AssignmentPreferenceModel
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultInfo<AssignmentPreferenceModel>>.AssignmentPreferencesErrorHandler(error: Throwable) {
    emit(ResultInfo.failure(error, error.message))
}
