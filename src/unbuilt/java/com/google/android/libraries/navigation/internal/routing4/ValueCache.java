/*
 * Caches the latest payload for a navigation session. onSessionUpdated registers a ResultListener
 * on the event source with the executor, and onVisibilityChanged unregisters it. Both reset the
 * cache. Values arrive through ResultListener or storeValue and are read by takeCachedValue, which
 * leaves the cached value in place.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.payload.Payload;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.listener.SessionInfo;
import com.google.android.libraries.navigation.internal.eventsource.EventSource;
import com.google.android.libraries.navigation.internal.logging.Logger;

import java.util.concurrent.Executor;

public class ValueCache implements NavigationEventListener {
    public static final Logger LOG =
            Logger.forClassName("com.google.android.libraries.navigation.internal.sl.bh");
    private final EventSource bus;
    private final Executor executor;
    private final ResultListener listener;
    public TimestampedValue cachedValue;
    public TimestampedResponse pendingResponse;
    /**
     * Set to -1 by reset, and otherwise holds the timestamp copied from the last consumed
     * pendingResponse.
     */
    public long lastTimestamp;

    public ValueCache(
            final EventSource bus,
            final Executor executor) {
        this.bus = bus;
        this.executor = executor;
        this.listener = new ResultListener(this);
    }

    @Override
    public final void onSessionUpdated(final SessionInfo info) {
        bus.register(listener, executor);
        reset();
    }

    @Override
    public final void onVisibilityChanged(final boolean visible) {
        bus.unregister(listener);
        reset();
    }

    /**
     * Returns null when nothing is cached. The value itself is not cleared, so repeated calls
     * return the same payload until reset or replacement.
     */
    public final Payload takeCachedValue() {
        // A pending response only carries over its timestamp.
        if (pendingResponse != null) {
            lastTimestamp = pendingResponse.timestamp;
            pendingResponse = null;
        }
        if (cachedValue == null) {
            return null;
        }
        return cachedValue.value;
    }

    public final void reset() {
        cachedValue = null;
        pendingResponse = null;
        lastTimestamp = -1;
    }

    public final void storeValue(final Payload payload, final long timestamp) {
        // Resetting first drops any pending response and sets lastTimestamp back to -1 before the
        // new value is stored.
        reset();
        cachedValue = new TimestampedValue(payload, timestamp);
    }
}
