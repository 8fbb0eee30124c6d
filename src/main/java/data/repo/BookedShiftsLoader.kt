/*
 * Emits a single progress ResultInfo into the booked shifts flow collector it is given, suspending
 * until the emit returns.
 */
package data.repo

import app.graphql.DradeLinGetBookedShiftsQuery
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles mapping loading state
 */
class BookedShiftsLoader {
    suspend operator fun invoke(flow: FlowCollector<ResultInfo<List<DradeLinGetBookedShiftsQuery.Node>>>) {
        flow.emit(ResultInfo.progress())
    }
}
