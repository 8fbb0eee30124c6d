package app.extensions

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

class MapSuccessCollector<T, R>(
    private val collector: FlowCollector<ResultInfo<R>>,
    private val map: (T) -> R
) : FlowCollector<ResultInfo<T>> {
    override suspend fun emit(value: ResultInfo<T>) {
        // A success with a null value is not mapped and goes through retype() like any
        // non-success.
        val result = if (value.isSuccess && value.value != null) {
            ResultInfo.success(map(value.value!!))
        } else {
            value.retype()
        }
        collector.emit(result)
    }
}
