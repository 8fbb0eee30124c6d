/*
 * Package-private holder of a Clock; its session key and last timestamp both start as null.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.clock.Clock;

final class TimestampCache {
    private final Clock clock;
    private SessionKey key = null;
    private Long lastTimestamp = null;

    public TimestampCache(Clock clock) {
        this.clock = clock;
    }
}
