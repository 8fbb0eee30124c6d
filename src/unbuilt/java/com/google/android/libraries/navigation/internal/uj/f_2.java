/*
 * Handles ta.b_2 state events for a g_2. When d is set, it starts tracking updates: it registers
 * g_2's e_2 with h on executor a and subscribes the d_2 refresher to sh.m_2 bus events. When d is
 * clear, it undoes that through g_2.i and clears the current event.
 */
package com.google.android.libraries.navigation.internal.uj;

import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;

final class f_2 {
   final g_2 a;

   public f_2(g_2 controller) {
      super();
      this.a = controller;
   }

   public final void a(com.google.android.libraries.navigation.internal.ta.b_2 state) {
      boolean enabled = state.d;
      g_2 controller = this.a;
      if (enabled) {
         // Checking d keeps repeated enabled states from registering twice, and e is set only
         // between g_2.ax and ay.
         if (!controller.d && controller.e) {
            controller.d = true;
            controller.h.c(controller.c, controller.a);
            com.google.android.libraries.navigation.internal.ja.e_2 bus = controller.b;
            d_2 refresher = controller.g;
            fv_2 builder = new fv_2();
            builder.b(com.google.android.libraries.navigation.internal.sh.m_2.class,
                  new h_2(com.google.android.libraries.navigation.internal.sh.m_2.class, refresher, aq_2.a));
            bus.c(refresher, builder.a());
         }
         return;
      }
      controller.i();
      controller.b(null);
   }
}
