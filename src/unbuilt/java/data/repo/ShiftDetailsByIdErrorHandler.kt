package data.repo

import app.graphql.DradeLinBookedShiftByIdQuery.DradeLin
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

suspend fun handleShiftDetailsError(
    emit: FlowCollector<ResultInfo<DradeLin>>,
    it: Throwable
) {
    // Passes the throwable and its message, which may be null, as the failure.
    emit.emit(ResultInfo.failure<DradeLin>(it, it.message))
}
