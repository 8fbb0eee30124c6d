package data.repo

import app.graphql.ShiftDaysQuery.ShiftDays
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only the progress state; the caller emits the result afterwards.
 */
suspend fun emitShiftDayInformationProgress(
    emit: FlowCollector<ResultInfo<ShiftDays>>
) {
    emit.emit(ResultInfo.progress())
}
