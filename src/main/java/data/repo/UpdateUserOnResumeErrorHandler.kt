/*
 * Wraps any Throwable as a failed on-resume result, keeping the throwable and its message, and
 * emits it to the collector.
 */
package data.repo

import app.graphql.UpdateUserOnResumeMutation
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResultInfo<UpdateUserOnResumeMutation.UpdateUserOnResume>>.updateUserOnResumeErrorHandler(
    error: Throwable,
) {
    emit(
        ResultInfo.failure(
            exception = error,
            message = error.message
        )
    )
}
