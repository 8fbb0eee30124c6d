/*
 * On construction, launches actionQueueFlushLoop in the given scope. Events are held in a one-slot
 * channel; once that slot is full, the newest offered event is dropped and the sender does not
 * suspend.
 */
package app.norlavo

import com.amplitude.android.sessionreplay.a_2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal class RecordingEventQueue(
    coroutineScope: a_2,
    private val logger: Logger
) {

    private val events = Channel<RREvent>(
        capacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    init {
        coroutineScope.launch(q30.e1_2.c()) {
            actionQueueFlushLoop()
        }
    }
}
