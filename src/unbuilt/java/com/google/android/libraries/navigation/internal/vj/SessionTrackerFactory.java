/*
 * Creates a SessionTracker on each a() call. The Timer2 and ThresholdConfig are built directly,
 * and the TimestampCache comes from cacheProvider, which must be a TimestampCacheFactory.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class SessionTrackerFactory implements f_2 {
    private final a_2 cacheProvider;
    private final a_2 thresholdsProvider;
    private final a_2 timerProvider;

    public SessionTrackerFactory(a_2 timerProvider, a_2 thresholdsProvider, a_2 cacheProvider) {
        this.timerProvider = timerProvider;
        this.thresholdsProvider = thresholdsProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public final SessionTracker a() {
        // Each call builds its own Timer2 and ThresholdConfig, so two trackers never share either
        // object.
        return new SessionTracker(new Timer2(), new ThresholdConfig(), ((TimestampCacheFactory) this.cacheProvider).a());
    }
}
