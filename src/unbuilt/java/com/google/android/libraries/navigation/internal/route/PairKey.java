/*
 * Value key made of two required lists and a required map. It equals any BasePairKey whose first
 * and second lists match under Equality.elementsEqual and whose map matches under equals. hashCode
 * mixes first, second and flag in that order with the same multiply-by-1000003-and-XOR scheme as
 * the other value types in this package.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.collect.Equality;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

/**
 * Represents a pair key (two elements with additional parameters).
 */
public final class PairKey extends BasePairKey {
    /**
     * Public and final, like second; both are also returned by their getters.
     */
    public final ImmutableList first;
    public final ImmutableList second;
    private final ImmutableMap flag;

    public PairKey(ImmutableList first, ImmutableList second, ImmutableMap flag) {
        super();
        // A null argument throws NullPointerException and no object is produced, which lets
        // equals, hashCode and toString skip null checks.
        this.first = java.util.Objects.requireNonNull(first);
        this.second = java.util.Objects.requireNonNull(second);
        this.flag = java.util.Objects.requireNonNull(flag);
    }

    @Override
    public final ImmutableList getSecond() {
        return this.second;
    }

    @Override
    public final ImmutableList getFirst() {
        return this.first;
    }

    @Override
    public final ImmutableMap getFlag() {
        return this.flag;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean isPairKey = o instanceof BasePairKey;
            if (isPairKey) {
                BasePairKey other = (BasePairKey) o;
                ImmutableList mine = this.first;
                ImmutableList theirs = other.getFirst();
                // The second list and the map are compared only once the first lists match.
                if (Equality.elementsEqual(mine, theirs)) {
                    mine = this.second;
                    theirs = other.getSecond();
                    if (Equality.elementsEqual(mine, theirs) && this.flag.equals(other.getFlag())) {
                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h = h * 1000003 ^ this.first.hashCode();
        h = h * 1000003 ^ this.second.hashCode();
        h = h * 1000003 ^ this.flag.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        ImmutableMap flag = this.flag;
        ImmutableList second = this.second;
        ImmutableList first = this.first;
        // Prints first, second, flag in that order, whatever order the locals above were read in.
        return "{" + first + ", " + second + ", " + flag + "}";
    }
}
