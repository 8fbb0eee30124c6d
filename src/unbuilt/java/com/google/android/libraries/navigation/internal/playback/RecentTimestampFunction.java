/*
 * Tests whether a timestamp is younger than TIMEOUT_MILLIS, one minute.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.functions.Function3;

import java.util.Objects;

public final class RecentTimestampFunction implements Function3 {

    public final FocusStateFunction navigationMode;

    public RecentTimestampFunction(FocusStateFunction onSignal) {
        this.navigationMode = onSignal;
    }

    @Override
    public final Object apply(Object obj) {
        Long timestamp = (Long) obj;
        long now = navigationMode.manager.clock.currentTimeMillis();
        Objects.requireNonNull(timestamp);
        // Strict comparison: with now 100000, a timestamp of 50000 gives 50000 < 60000, TRUE,
        // while one exactly 60000 old gives FALSE. A null timestamp throws before this point.
        return (now - timestamp) < AudioFocusController.TIMEOUT_MILLIS;
    }
}
