/*
 * Parcelable pair of ints, ordered first by primary and then by secondary. equals is defined
 * through compareTo, and hashCode combines both fields. writeToParcel stores the fields as entries
 * 1 and 2, which GenericDimensionCreator reads back.
 */
package com.google.android.libraries.navigation.internal.lx;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimension extends com.google.android.libraries.navigation.internal.lf.a_2 implements Comparable<GenericDimension> {
    public static final Parcelable.Creator<GenericDimension> CREATOR = new GenericDimensionCreator();
    public final int primary;
    public final int secondary;

    public GenericDimension(int i, int i2) {
        this.primary = i;
        this.secondary = i2;
    }

    /**
     * The secondary values only matter when the primaries tie. For example, (2, 7) against (2, 9)
     * passes both primary checks and returns -1 because 7 < 9.
     */
    @Override
    public final int compareTo(GenericDimension other) {
        // Compare primary values first
        if (primary < other.primary) {
            return -1;
        }
        if (primary > other.primary) {
            return 1;
        }
        // If primary values are equal, compare secondary values
        if (secondary < other.secondary) {
            return -1;
        } else if (secondary > other.secondary) {
            return 1;
        }
        // If both primary and secondary values are equal, the objects are considered equal
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        // For null or any other type, instanceof is false, so the result is false without calling
        // compareTo.
        return (o instanceof GenericDimension) && compareTo((GenericDimension) o) == 0;
    }

    @Override
    public final int hashCode() {
        // For (2, 3) this gives 2*31+3 = 65. Equal pairs share both fields, so they always hash
        // alike, and large values wrap on int overflow.
        return (primary * 31) + secondary;
    }

    @Override
    public final String toString() {
        return "GenericDimension(" + primary + ", " + secondary + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int a = com.google.android.libraries.navigation.internal.lf.d_2.a(parcel);
        // Entry numbers 1 and 2 must match the ones GenericDimensionCreator checks, or the fields
        // are swapped or lost.
        com.google.android.libraries.navigation.internal.lf.d_2.h(parcel, 1, primary);
        com.google.android.libraries.navigation.internal.lf.d_2.h(parcel, 2, secondary);
        com.google.android.libraries.navigation.internal.lf.d_2.c(parcel, a);
    }
}
