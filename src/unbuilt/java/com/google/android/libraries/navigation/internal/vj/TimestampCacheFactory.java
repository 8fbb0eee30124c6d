/*
 * Creates a new TimestampCache on each a() call, using the Clock returned by clockProvider. The
 * result is cast to Clock, so the provider must supply one. SessionTrackerFactory obtains its
 * caches here.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.clock.Clock;

public final class TimestampCacheFactory implements f_2 {
    private final a_2 clockProvider;

    public TimestampCacheFactory(a_2 clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public final TimestampCache a() {
        return new TimestampCache((Clock) this.clockProvider.a());
    }
}
