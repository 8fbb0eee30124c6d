/*
 * Rate-limits event logging by remembering, per event code, the clock time at which it was last
 * logged. The event, converted by zg.f_2.d, goes to the logger only when more than 12 hours have
 * passed. lastLoggedTimes is a HashMap that grows by one entry per distinct event code.
 */
package com.google.android.libraries.navigation.internal.qq;

import com.google.android.libraries.navigation.internal.config.p_2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class f_2 {
    private final p_2 logger;
    private final com.google.android.libraries.navigation.internal.mg.b_2 clock;
    private final Map lastLoggedTimes = new HashMap();

    public f_2(p_2 logger, com.google.android.libraries.navigation.internal.mg.b_2 clock) {
        this.logger = logger;
        this.clock = clock;
    }

    // Logs each event at most once every 12 hours.
    public final void a(int event) {
        long toEpochMilli = this.clock.g().toEpochMilli();
        // An event never seen before, or mapped to null, keeps Long.MAX_VALUE and is therefore
        // logged.
        Long elapsed = Long.MAX_VALUE;
        if (this.lastLoggedTimes.containsKey(event)) {
            Long lastLoggedTime = (Long) this.lastLoggedTimes.get(event);
            if (lastLoggedTime != null) {
                elapsed = Long.valueOf(toEpochMilli - lastLoggedTime.longValue());
            }
        }
        // The test is strictly greater than 43,200,000 ms: a repeat exactly 12 hours later is
        // skipped, while one 12 hours and 1 ms later is logged.
        if (elapsed.longValue() > TimeUnit.HOURS.toMillis(12L)) {
            this.logger.a(com.google.android.libraries.navigation.internal.zg.f_2.d(event));
            this.lastLoggedTimes.put(event, Long.valueOf(toEpochMilli));
        }
    }
}
