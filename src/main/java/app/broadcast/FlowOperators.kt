/*
 * Builds cold flows from suspend calls and timers, and adds IOException backoff retry to any flow.
 */
package app.broadcast

import java.io.IOException
import kotlin.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

fun <T> callbackFlow(emitter: suspend () -> T): Flow<T> = flow { emit(emitter()) }

fun tickerFlow(period: Duration, initialDelay: Duration = Duration.ZERO) = flow {
    delay(initialDelay)
    emit(Unit)

    // Never ends; the collector must cancel to stop the ticks.
    while (true) {
        delay(period)
        emit(Unit)
    }
}

// Retries only on IOException, growing the delay by the given factor after each attempt.
fun <T> Flow<T>.retryWithPolicy(
    maxRetries: Long = 4,
    delayMillis: Long = 500,
    factor: Long = 2
): Flow<T> {
    return flow {
    // Kept per collection, so every new collector starts again from delayMillis; with defaults it
    // waits 500, 1000, 2000, then 4000 ms, and the fifth failure propagates.
    var currentDelay = delayMillis
    emitAll(this@retryWithPolicy.retryWhen { cause, attempt ->
        if (cause !is IOException || attempt >= maxRetries) false
        else {
            delay(currentDelay)
            currentDelay *= factor

            true
        }
    })
    }
}
