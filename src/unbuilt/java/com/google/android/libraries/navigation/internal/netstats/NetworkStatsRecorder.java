/*
 * Recording contract for request, retry, response and latency statistics, adding to
 * EnumFormatLookupI's getters; NetworkStatsLogger implements it.
 */
package com.google.android.libraries.navigation.internal.netstats;

public interface NetworkStatsRecorder extends EnumFormatLookupI {
    void recordRetry(int i);

    void recordResponse(RequestStats requestStats, long j, long j2, long j3, Class cls);

    void recordLatency(long j);

    void recordRequest(int i, boolean z);
}
