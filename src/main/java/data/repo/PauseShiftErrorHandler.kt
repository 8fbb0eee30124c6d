/*
 * Wraps a thrown error as a failed pause result carrying its message.
 */
package data.repo

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun handlePauseShiftError(
    emit: FlowCollector<ResultInfo<Int>>,
    it: Throwable
) {
    emit.emit(ResultInfo.failure<Int>(it, it.message))
}
