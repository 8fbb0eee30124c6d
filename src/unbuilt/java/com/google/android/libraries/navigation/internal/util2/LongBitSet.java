/*
 * Represents a set of indices as the bits of one final long, with equality, hashing and ordering
 * based on that raw value.
 */
package com.google.android.libraries.navigation.internal.util2;

import com.google.android.libraries.navigation.internal.zg.q_2;

import java.io.Serializable;

/** A set of bit indices from 0 to 63, stored in a single long. */
public final class LongBitSet implements Comparable<LongBitSet>, Serializable {
    /**
     * All 64 bits are set, so the stored long is -1.
     */
    public static final LongBitSet ALL = new LongBitSet(-1L);
    public static final LongBitSet EMPTY = of();
    private final long bits;

    private LongBitSet(long bits) {
        this.bits = bits;
    }

    /**
     * Java uses only the low 6 bits of a long shift distance, so index 64 lands on bit 0 and -1 on
     * bit 63. contains maps indices the same way. Repeated indices have no extra effect.
     */
    public static LongBitSet of(long... indices) {
        long mask = 0;
        for (long index : indices) {
            mask |= 1L << ((int) index);
        }
        return new LongBitSet(mask);
    }

    public final boolean contains(long index) {
        return (this.bits & (1L << ((int) index))) != 0;
    }

    @Override
    public final int compareTo(LongBitSet other) {
        return q_2.a(this.bits, other.bits);
    }

    public final boolean equals(Object obj) {
        return (obj instanceof LongBitSet) && ((LongBitSet) obj).bits == this.bits;
    }

    public final int hashCode() {
        long value = this.bits;
        // Folds the high 32 bits onto the low 32 bits, so values that differ only in their upper
        // half still hash differently.
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        boolean first = true;
        // Walks indices 0 to 63 in ascending order, so of(3, 0) prints {0, 3} and EMPTY prints {}.
        for (long index = 0; index <= 63; index++) {
            if (contains(index)) {
                if (!first) {
                    sb.append(", ");
                }
                sb.append(index);
                first = false;
            }
        }
        return sb.append("}").toString();
    }
}
