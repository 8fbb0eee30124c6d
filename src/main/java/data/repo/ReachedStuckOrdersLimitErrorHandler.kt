/*
 * Emits a thrown error and its message as a failure for the Boolean stuck-orders-limit flow.
 */
package data.repo

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultInfo<Boolean>>.ReachedStuckOrdersLimitErrorHandler(error: Throwable) {
    emit(ResultInfo.failure(error, error.message))
}
