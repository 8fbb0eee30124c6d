package location.domain

import app.broadcast.tickerFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.seconds

class GetLocationAccessibilityUpdates(
    private val isLocationAccessible: LocationAvailabilityChecker,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    operator fun invoke(): Flow<LocationAvailability> {
        val period = 1.seconds
        // Re-checks accessibility on every tick and emits only changes
        return tickerFlow(period).map {
            isLocationAccessible.checkAvailability()
        }
            .distinctUntilChanged()
            .flowOn(dispatcher)
    }
}
