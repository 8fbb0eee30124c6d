/*
 * Turns any Throwable into a failed result that carries the throwable and its message, and emits
 * it.
 */
package data.repo

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultInfo<Unit>>.updateAssignmentPreferenceErrorHandler(error: Throwable) {
    emit(
        ResultInfo.failure(
            exception = error,
            message = error.message
        )
    )
}
