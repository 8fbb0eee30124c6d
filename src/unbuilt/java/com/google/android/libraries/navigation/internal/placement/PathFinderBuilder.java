/*
 * Collects placement scorers, each with a priority and a threshold, and produces a ScorerChain
 * whose entries are sorted by ScorerOrder.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.logcontext.LogContext;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.logutil.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PathFinderBuilder {

    private final List scorers =
            new ArrayList();

    /** Builds a chain with the entries ordered by {@link ScorerOrder}. */
    public final ScorerChain build() {
        // Sorting a copy leaves the builder's list untouched, so build can run again after more
        // adds. Collections.sort is stable, so entries that ScorerOrder ranks equal keep their
        // insertion order.
        ArrayList pathFinders = new ArrayList<>(scorers);
        Collections.sort(pathFinders, new ScorerOrder());
        return new ScorerChain(pathFinders);
    }

    public final void addThreshold(int priority, PlacementScorer f, float threshold) {
        // Accepts 0.0 up to but not including 1.0. For example, 1.0 or -0.1 is logged and dropped,
        // and the caller gets no error.
        if (threshold < 0.0f || threshold >= 1.0f) {
            LogUtil.log(LogContext.DEFAULT,
                    "threshold must be in range [0:1). Scorer will not be added.", '\u0416', logger);
            return;
        }
        scorers.add(new ScorerEntry(f, true, priority, threshold));
    }

    public final void addDefault(PlacementScorer f) {
        ScorerEntry scorerEntry = new ScorerEntry(f, true, 0, 0.0f);
        scorers.add(scorerEntry);
    }

    public final void addMandatory(int priority, PlacementScorer f) {
        // addMandatory and addOptional differ only in the boolean flag. Both use an infinite
        // threshold, unlike addDefault, which uses priority 0 and threshold 0.
        ScorerEntry scorerEntry = new ScorerEntry(f, true, priority, Float.POSITIVE_INFINITY);
        scorers.add(scorerEntry);
    }

    public final void addOptional(int p, PlacementScorer f) {
        ScorerEntry scorerEntry = new ScorerEntry(f, false, p, Float.POSITIVE_INFINITY);
        scorers.add(scorerEntry);
    }

    private static final Logger logger =
            Logger.getLogger("com.google.android.libraries.navigation.internal.py.af$a");
}
