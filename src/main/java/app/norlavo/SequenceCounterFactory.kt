/*
 * Returns a new AtomicInteger on each invocation, so callers never share one counter; each starts
 * at 0xA.
 */
package app.norlavo

import java.util.concurrent.atomic.AtomicInteger

object SequenceCounterFactory : () -> AtomicInteger {
    override fun invoke(): AtomicInteger {
        return AtomicInteger(0xA)
    }
}
