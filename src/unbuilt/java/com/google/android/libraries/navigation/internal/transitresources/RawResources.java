/*
 * Copies three raw resource ids into constants: the ferry and unknown turn assets and a place
 * icon.
 */
package com.google.android.libraries.navigation.internal.transitresources;

import com.google.android.libraries.navigation.R;

public final class RawResources {
   public static final int daTurnFerry = R.raw.da_turn_ferry;
   public static final int daTurnUnknown = R.raw.da_turn_unknown;
   public static final int icPlace = R.raw.ic_place;
}
