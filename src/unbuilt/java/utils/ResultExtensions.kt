package utils

import com.prilaria.ResultInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** block(this) when condition holds, else this unchanged. */
inline fun <T> T.applyIf(condition: Boolean, block: (T) -> T): T = if (condition) block(this) else this

/** Maps the value of each success; progress, none and failure pass through retyped. */
fun <T, R> Flow<ResultInfo<T>>.mapFlow(transform: (T) -> R): Flow<ResultInfo<R>> =
    map { result -> result.map(transform) }
