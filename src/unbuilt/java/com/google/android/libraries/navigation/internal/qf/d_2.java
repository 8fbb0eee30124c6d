/*
 * Holds the resource ids of two plurals: the compass bearing and the transit stop count.
 */
package com.google.android.libraries.navigation.internal.qf;

import com.google.android.libraries.navigation.R;

public final class d_2 {
   public static final int a;
   public static final int b;

   static {
      a = R.plurals.COMPASS_ACCESSIBILITY_BEARING;
      b = R.plurals.TRANSIT_NUM_STOPS;
   }
}
