package data.repo

import com.prilaria.GetUserDetailsQuery
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps a thrown error as a failure carrying the throwable and its message.
 */
suspend fun FlowCollector<ResultInfo<GetUserDetailsQuery.Data>>.CurrentUserErrorHandler(error: Throwable) {
    val resultInfo = ResultInfo.failure<GetUserDetailsQuery.Data>(error, error.message)
    emit(resultInfo)
}
