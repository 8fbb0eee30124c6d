package com.google.android.libraries.navigation.internal.od;

/** A reference to a callout. */
public final class CalloutIdImpl extends CalloutId {

    /** The opaque ID of the callout. */
    private final long value;

    /**
     * The value is opaque and is compared only for equality.
     */
    public CalloutIdImpl(long value) {
        this.value = value;
    }

    /** Returns the opaque value of this ID. */
    @Override
    public final long getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal to any CalloutId with the same value, not only to this implementation.
        if (obj instanceof CalloutId) {
            return value == ((CalloutId) obj).getValue();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the high 32 bits into the low ones, as Long.hashCode does, then XORs a constant;
        // equal values give equal hashes.
        return (int) (value ^ (value >>> 32)) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "CalloutId{" + "id=" + value + "}";
    }
}
