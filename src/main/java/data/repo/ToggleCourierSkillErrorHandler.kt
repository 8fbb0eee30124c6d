/*
 * Emits a failure with the caught exception's message for the skill toggle flow.
 */
package data.repo

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResultInfo<Unit>>.toggleCourierSkillErrorHandler(cause: Throwable) {
    emit(ResultInfo.failure(cause, cause.message))
}
