/*
 * Emits a failure with the caught exception's message for the mark-as-read flow.
 */
package data.repo

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultInfo<String>>.markAsReadErrorHandler(cause: Throwable) {
    emit(ResultInfo.failure(cause, cause.message))
}
