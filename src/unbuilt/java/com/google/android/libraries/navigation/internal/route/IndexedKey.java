/*
 * Value key combining a required list, an int index and an optional TravelMode, with equality
 * defined against any BaseIndexedKey through its getters. equals checks the list through
 * Equality.elementsEqual, then the index, then the extra, where null matches only null; hashCode
 * mixes the same three fields in that order.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.collect.Equality;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

/**
 * Represents a key with an index and an optional extra value.
 */
public final class IndexedKey extends BaseIndexedKey {
    /**
     * Also returned by getIndex; being final, it cannot change after construction.
     */
    public final int index;
    private final ImmutableList key;
    private final TravelMode extra;

    public IndexedKey(ImmutableList key, int index, TravelMode extra) {
        super();
        // A null key throws NullPointerException here, so later calls on key need no null check.
        this.key = java.util.Objects.requireNonNull(key);
        this.index = index;
        this.extra = extra;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final ImmutableList getKey() {
        return this.key;
    }

    @Override
    public final TravelMode getExtra() {
        return this.extra;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean isIndexedKey = o instanceof BaseIndexedKey;
            if (isIndexedKey) {
                BaseIndexedKey other = (BaseIndexedKey) o;
                ImmutableList key = this.key;
                ImmutableList otherKey = other.getKey();
                // The index is compared only once the key comparison passes.
                if (Equality.elementsEqual(key, otherKey) && this.index == other.getIndex()) {
                    TravelMode extra = this.extra;
                    if (extra == null) {
                        if (other.getExtra() == null) {
                            return true;
                        }
                    } else if (extra.equals(other.getExtra())) {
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
        // Uses the same multiply-by-1000003-and-XOR scheme as the other value types here, with a
        // null extra contributing 0 below.
        h = h * 1000003 ^ this.key.hashCode();
        h = h * 1000003 ^ this.index;
        TravelMode extra = this.extra;
        int extraHash = extra == null ? 0 : extra.hashCode();

        h = h * 1000003 ^ extraHash;
        return h;
    }

    @Override
    public final String toString() {
        TravelMode extra = this.extra;
        String keyText = String.valueOf(this.key);
        String extraText = String.valueOf(extra);
        int index = this.index;
        // A null extra prints as "null"; with index 3 and no extra the text ends in ", 3, null}".
        return "{" + keyText + ", " + index + ", " + extraText + "}";
    }
}
