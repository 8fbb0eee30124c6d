/*
 * Emits a single progress ResultInfo into the city zones flow collector, suspending until the emit
 * returns.
 */
package data.repo

import app.graphql.GetCityZonesQuery
import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles mapping loading state
 */
class CityZonesLoader {
    suspend operator fun invoke(flow: FlowCollector<ResultInfo<GetCityZonesQuery.CurrentCityZones>>) {
        flow.emit(ResultInfo.progress())
    }
}
