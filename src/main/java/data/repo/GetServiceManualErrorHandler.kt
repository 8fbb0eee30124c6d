/*
 * Turns an exception caught in the manual-steps flow into one failure result with its message.
 */
package data.repo

import com.prilaria.ResultInfo
import com.prilaria.bean.serviceManualStepsBean
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultInfo<List<serviceManualStepsBean>>>.getServiceManualErrorHandler(
    cause: Throwable,
) {
    emit(ResultInfo.failure(cause, cause.message))
}
