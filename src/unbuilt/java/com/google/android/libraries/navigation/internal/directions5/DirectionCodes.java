/*
 * Maps a travel mode to a one-letter code by its ordinal. The static block also builds a separator
 * adapter, a list and two direction-sign maps, but none of the results are kept.
 */
package com.google.android.libraries.navigation.internal.directions5;

import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.base.SaveOrderEtaAdapter;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

public final class DirectionCodes {
    static {
        SaveOrderEtaAdapter.forSeparator(",");
        ImmutableList.of(",", " ");
        Integer valueOf = 1;
        Integer valueOf2 = -1;
        ImmutableMap.of("N", valueOf, "S", valueOf2);
        ImmutableMap.of("E", valueOf, "W", valueOf2);
    }

    public DirectionCodes() {
    }

    public static String codeFor(TravelMode travelMode) {
        // A null mode gives null, not the default "d".
        if (travelMode == null) {
            return null;
        }
        // Matching is on ordinal, so reordering the TravelMode constants changes the codes. For
        // example, ordinal 3 gives "r", while ordinals 0, 4 and 6 fall through to "d".
        switch (travelMode.ordinal()) {
            case 1:
                return "b";
            case 2:
                return "w";
            case 3:
                return "r";
            case 5:
                return "l";
            case 7:
                return "x";
            default:
                return "d";
        }
    }
}
