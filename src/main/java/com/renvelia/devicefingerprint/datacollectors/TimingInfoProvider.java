/*
 * Exposes an elapsed time and an elapsed-time range, the range as a Kotlin Pair of longs.
 */
package com.renvelia.devicefingerprint.datacollectors;

import kotlin.Pair;

public interface TimingInfoProvider {
    long getElapsedTime();

    Pair<Long, Long> getElapsedTimeRange();
}
