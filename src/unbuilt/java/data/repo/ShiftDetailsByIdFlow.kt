package data.repo

import app.graphql.DradeLinBookedShiftByIdQuery.DradeLin
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only progress; the result is emitted separately.
 */
suspend fun emitShiftDetailsProgress(emit: FlowCollector<ResultInfo<DradeLin>>) {
    emit.emit(ResultInfo.progress())
}
