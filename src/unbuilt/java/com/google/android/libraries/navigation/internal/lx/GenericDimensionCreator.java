/*
 * Rebuilds a GenericDimension by reading entry headers up to the position from c_2.g. Entry 1
 * becomes primary, entry 2 becomes secondary, and any other entry goes to c_2.r.
 */
package com.google.android.libraries.navigation.internal.lx;

import android.os.Parcel;
import android.os.Parcelable;

public final class GenericDimensionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int g = com.google.android.libraries.navigation.internal.lf.c_2.g(parcel);
        // Both fields default to 0, so a parcel missing entry 1 or 2 yields 0 for that field.
        int i = 0;
        int i2 = 0;
        while (parcel.dataPosition() < g) {
            int readInt = parcel.readInt();
            int d = com.google.android.libraries.navigation.internal.lf.c_2.d(readInt);
            // A repeated entry number overwrites the earlier value, so the last one read wins.
            if (d != 1) {
                if (d != 2) {
                    com.google.android.libraries.navigation.internal.lf.c_2.r(parcel, readInt);
                } else {
                    i2 = com.google.android.libraries.navigation.internal.lf.c_2.e(parcel, readInt);
                }
            } else {
                i = com.google.android.libraries.navigation.internal.lf.c_2.e(parcel, readInt);
            }
        }
        // c_2.q gets the same end position g after the loop has stopped at or past it.
        com.google.android.libraries.navigation.internal.lf.c_2.q(parcel, g);
        return new GenericDimension(i, i2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GenericDimension[i];
    }
}
