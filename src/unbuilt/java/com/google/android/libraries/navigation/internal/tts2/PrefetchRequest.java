/*
 * Immutable queue entry that pairs a TtsSource with its Priority and enqueue time, ordered so the
 * most urgent request comes first and, within a priority, the oldest.
 */
package com.google.android.libraries.navigation.internal.tts2;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;
import com.google.android.libraries.navigation.internal.tts.TtsSource;

public final class PrefetchRequest implements Comparable<PrefetchRequest> {
    public final long enqueuedAt;
    public final Priority priority;
    public final TtsSource request;

    public PrefetchRequest(TtsSource ttsSource, Priority priority, long enqueuedAt) {
        this.request = ttsSource;
        this.priority = priority;
        this.enqueuedAt = enqueuedAt;
    }

    /**
     * Example: a NOW request enqueued at 500 comes before a SOON request at 100, and two SOON
     * requests at 100 and 200 keep that order.
     */
    @Override
    public final int compareTo(PrefetchRequest prefetchRequest) {
        // Priority is compared in reverse, then the enqueue time in order.
        return ComparisonChain.ACTIVE.compare(prefetchRequest.priority, this.priority).compare(this.enqueuedAt, prefetchRequest.enqueuedAt).result();
    }
}
