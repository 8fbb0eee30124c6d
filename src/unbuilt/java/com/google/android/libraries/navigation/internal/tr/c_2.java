/*
 * Listener that passes a Boolean night-mode value to d_2 and redraws the compass only when the
 * value changes.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

final class c_2 implements t_2 {
   final d_2 a;

   public c_2(d_2 owner) {
      this.a = owner;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.nm.m_2 event) {
      Boolean value = (Boolean)event.c();
      as_2.q(value);
      boolean nightMode = value;
      d_2 owner = this.a;
      // Comparing with the stored flag skips a() for repeated equal values; for example, two true
      // events in a row redraw only once.
      if (nightMode != owner.h) {
         owner.h = nightMode;
         owner.a();
      }
   }
}
