package app.norlavo

import java.util.concurrent.atomic.AtomicInteger

/** Makes the shared counter behind IdGenerator; it starts at 0, so the first id is 1. */
object IdCounterFactory : () -> AtomicInteger {
    override fun invoke(): AtomicInteger = AtomicInteger(0)
}
