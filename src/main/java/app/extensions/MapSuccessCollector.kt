/*
 * Maps each successful ResultInfo that has a non-null value through map and emits the result
 * downstream; failures and null successes are forwarded through retype instead.
 */
package app.extensions

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.FlowCollector

class MapSuccessCollector<T, R>(
    private val collector: FlowCollector<ResultInfo<R>>,
    private val map: (T) -> R
) : FlowCollector<ResultInfo<T>> {
    override suspend fun emit(value: ResultInfo<T>) {
        @Suppress("UNCHECKED_CAST")
        val result: ResultInfo<R> = if (value.isSuccess && value.value != null) {
            ResultInfo.success(map(value.value!!) as Any) as ResultInfo<R>
        } else {
            value.retype()
        }
        collector.emit(result)
    }
}
