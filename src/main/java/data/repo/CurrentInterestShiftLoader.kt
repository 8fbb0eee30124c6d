/*
 * Emits a single progress ResultInfo into the current interest shift flow collector, suspending
 * until the emit returns.
 */
package data.repo

import app.graphql.CurrentInterestShiftQuery
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles mapping loading state
 */
class CurrentInterestShiftLoader {
    suspend operator fun invoke(flow: FlowCollector<ResultInfo<CurrentInterestShiftQuery.DradeLin>>) {
        flow.emit(ResultInfo.progress())
    }
}
