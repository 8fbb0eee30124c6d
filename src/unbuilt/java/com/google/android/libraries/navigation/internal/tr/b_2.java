/*
 * Listener that maps a Boolean event value onto the compass view's visibility mode.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.nm.t_2;

final class b_2 implements t_2 {
   final d_2 a;

   public b_2(d_2 owner) {
      this.a = owner;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.nm.m_2 event) {
      Boolean alwaysOn = (Boolean)event.c();
      // A null value leaves the current mode untouched. Otherwise true selects ALWAYS_ON and false
      // selects OFF_IF_NORTH_UP_TOP_DOWN.
      if (alwaysOn != null) {
         com.google.android.libraries.geo.mapcore.internal.ui.a_2 mode = alwaysOn ? com.google.android.libraries.geo.mapcore.internal.ui.a_2.ALWAYS_ON : com.google.android.libraries.geo.mapcore.internal.ui.a_2.OFF_IF_NORTH_UP_TOP_DOWN;
         this.a.a.setVisibilityMode(mode);
      }
   }
}
