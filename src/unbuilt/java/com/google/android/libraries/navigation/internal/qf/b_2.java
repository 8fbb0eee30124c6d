/*
 * Holds the resource id of the night-mode callout background color.
 */
package com.google.android.libraries.navigation.internal.qf;

import com.google.android.libraries.navigation.R;

public final class b_2 {
   public static final int a;

   static {
      a = R.color.callout_nightmode_background;
   }
}
