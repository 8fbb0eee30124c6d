/*
 * Parcelable wrapper around a list of q_2 overrides. Two instances are equal when their lists are
 * equal, and toString lets each q_2 append its own text. writeToParcel stores the list as entry 2,
 * which FlagOverridesCreator reads back.
 */
package com.google.android.libraries.navigation.internal.lx;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;

public final class FlagOverrides extends com.google.android.libraries.navigation.internal.lf.a_2 {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new FlagOverridesCreator();
    public final List overrides;

    public FlagOverrides(List overrides) {
        this.overrides = overrides;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlagOverrides)) {
            return false;
        }
        FlagOverrides other = (FlagOverrides) obj;
        // List equality compares element by element in order, so the same overrides in a different
        // order are not equal.
        return this.overrides.equals(other.overrides);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The flag puts ", " between items but not before the first. Two overrides A and B give
        // "FlagOverrides(A, B)", and an empty list gives "FlagOverrides()".
        boolean first = true;
        sb.append("FlagOverrides(");
        Iterator iterator = this.overrides.iterator();
        while (iterator.hasNext()) {
            // Every element must be a q_2, or this cast throws ClassCastException.
            q_2 override = (q_2) iterator.next();
            if (!first) {
                sb.append(", ");
            }
            override.a(sb);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value from d_2.a is handed back to d_2.c after the fields, so every field write has
        // to sit between these two calls.
        int a = com.google.android.libraries.navigation.internal.lf.d_2.a(parcel);
        com.google.android.libraries.navigation.internal.lf.d_2.v(parcel, 2, this.overrides);
        com.google.android.libraries.navigation.internal.lf.d_2.c(parcel, a);
    }
}
