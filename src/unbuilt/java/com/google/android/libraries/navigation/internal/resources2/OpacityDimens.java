/*
 * Holds the resource id of the pressed state-layer opacity dimension, copied once at class
 * initialization.
 */
package com.google.android.libraries.navigation.internal.resources2;

import com.google.android.libraries.navigation.R;

public final class OpacityDimens {
   public static final int opacityPressed;

   static {
      opacityPressed = R.dimen.geo_sys_opacity_state_layer_pressed;
   }
}
