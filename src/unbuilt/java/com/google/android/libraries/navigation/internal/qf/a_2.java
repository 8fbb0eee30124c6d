/*
 * Holds the resource id of the alphabetic callout label array.
 */
package com.google.android.libraries.navigation.internal.qf;

import com.google.android.libraries.navigation.R;

public final class a_2 {
   public static final int a;

   static {
      a = R.array.CALLOUT_ALPHABETIC_LABELS;
   }
}
