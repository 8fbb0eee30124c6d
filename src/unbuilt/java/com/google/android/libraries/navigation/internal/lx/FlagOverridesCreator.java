/*
 * Rebuilds a FlagOverrides from a parcel. It reads entry headers until the position returned by
 * c_2.g, keeps entry 2 as a list of q_2, and hands every other entry to c_2.r.
 */
package com.google.android.libraries.navigation.internal.lx;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FlagOverridesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int g = com.google.android.libraries.navigation.internal.lf.c_2.g(parcel);
        // Stays null if no entry 2 is read, and the resulting FlagOverrides then holds a null
        // list.
        ArrayList list = null;
        while (parcel.dataPosition() < g) {
            int readInt = parcel.readInt();
            // The 2 matches the entry number used by FlagOverrides.writeToParcel. If entry 2
            // appears twice, the later list replaces the earlier one.
            if (com.google.android.libraries.navigation.internal.lf.c_2.d(readInt) != 2) {
                com.google.android.libraries.navigation.internal.lf.c_2.r(parcel, readInt);
            } else {
                list = com.google.android.libraries.navigation.internal.lf.c_2.p(parcel, readInt, q_2.CREATOR);
            }
        }
        com.google.android.libraries.navigation.internal.lf.c_2.q(parcel, g);
        return new FlagOverrides(list);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FlagOverrides[i];
    }
}
