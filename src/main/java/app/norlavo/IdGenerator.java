/*
 * Hands out ids from one lazily created AtomicInteger.
 */
package app.norlavo;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Generates sequential unique IDs.
 */
public abstract class IdGenerator {
    public static final Lazy idCounter = LazyKt.lazy(IdCounterFactory.INSTANCE);

    /**
     * Increments and reads in one atomic step, so concurrent calls get distinct values; a counter
     * at 10 yields 11.
     */
    public static int nextId() {
        return ((AtomicInteger) idCounter.getValue()).incrementAndGet();
    }
}
