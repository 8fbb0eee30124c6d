package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.collect.ComparisonChain;

import java.util.Comparator;
import java.util.Map;

/** Orders map entries by the type and then the index of their candidate entries. */
public final class ScoreEntryComparator implements Comparator {
    @Override
    public final int compare(Object one, Object other) {
        Map.Entry t1 = (Map.Entry) one;
        Map.Entry t2 = (Map.Entry) other;
        CandidateEntry first = (CandidateEntry) t1.getValue();
        CandidateEntry second = (CandidateEntry) t2.getValue();
        // Compares type first, with index only breaking ties. Entries equal in both return 0, and
        // a stable sort keeps their order.
        return ComparisonChain.START.compare(first.type, second.type).compare(first.index, second.index).result();
    }
}
