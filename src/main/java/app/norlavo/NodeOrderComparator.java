/*
 * Sorts ThrottleEntry objects newest first by their timestamp; arguments of any other type fail
 * the cast.
 */
package app.norlavo;

import java.util.Comparator;

/** Orders entries by descending timestamp. */
public final class NodeOrderComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        // The arguments are swapped: entries at 5 and 9 give compareValues(9, 5) > 0, so the entry
        // at 9 sorts first.
        return kotlin.comparisons.ComparisonsKt.compareValues(((ThrottleEntry) right).getTimestampMillis(), ((ThrottleEntry) left).getTimestampMillis());
    }
}
