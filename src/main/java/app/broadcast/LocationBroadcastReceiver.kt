/*
 * Contract for observing a broadcast action as a flow of signals.
 */
package app.broadcast

import kotlinx.coroutines.flow.Flow

interface LocationBroadcastReceiver {
    fun asFlow(broadcastAction: String): Flow<Unit>
}
