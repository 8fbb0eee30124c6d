package app.norlavo

import kotlinx.coroutines.delay

// Runs queued actions one at a time, pausing briefly after each one
internal suspend fun RecordingEventQueue.flushActionQueue() {
    // A failing action is logged and its 100 ms pause skipped, and the loop continues.
    for (event in events) {
        try {
            event.invoke()
            delay(100L)
        } catch (error: Throwable) {
            logger.error(error, DebouncerErrorMessage)
        }
    }
}
