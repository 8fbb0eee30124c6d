/*
 * Compares scorer entries only by their mandatory flag, so priority and threshold play no part.
 */
package com.google.android.libraries.navigation.internal.placement;

import java.util.Comparator;

/** Orders mandatory scorer entries before the other ones. */
public final class ScorerOrder implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        ScorerEntry one = (ScorerEntry) a;
        ScorerEntry other = (ScorerEntry) b;
        int result = 0;
        // A mandatory entry against a non-mandatory one gives -1, the reverse gives 1, and two
        // entries of the same kind give 0.
        if (one.isMandatory()) {
            if (!other.isMandatory()) {
                result = -1;
            }
        } else if (!one.isMandatory()) {
            if (!other.isMandatory()) {
                return 0;
            }
            result = 1;
        }
        return result;
    }
}
