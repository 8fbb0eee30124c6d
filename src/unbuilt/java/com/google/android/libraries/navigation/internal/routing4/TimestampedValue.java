/*
 * Immutable pairing of a Payload with a timestamp, stored as ValueCache.cachedValue by storeValue
 * or ResultListener.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.payload.Payload;

final class TimestampedValue {
    final Payload value;
    final long timestamp;

    public TimestampedValue(final Payload valueStore, final long timestamp) {
        this.value = valueStore;
        this.timestamp = timestamp;
    }
}
