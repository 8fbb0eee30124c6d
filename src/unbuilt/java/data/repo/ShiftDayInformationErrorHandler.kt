package data.repo

import app.graphql.ShiftDaysQuery.ShiftDays
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun handleShiftDayInformationError(
    emit: FlowCollector<ResultInfo<ShiftDays>>,
    it: Throwable
) {
    // The throwable's message becomes the failure text, and it may be null.
    emit.emit(ResultInfo.failure<ShiftDays>(it, it.message))
}
