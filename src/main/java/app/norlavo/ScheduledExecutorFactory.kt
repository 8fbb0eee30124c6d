/*
 * Creates a new single-thread scheduled executor each time it is invoked, so each call yields its
 * own thread.
 */
package app.norlavo

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

internal object ScheduledExecutorFactory : () -> ScheduledExecutorService {
    override fun invoke(): ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()
}
