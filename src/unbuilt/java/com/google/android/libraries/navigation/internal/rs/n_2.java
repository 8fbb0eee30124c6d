/*
 * Chooses the metric shown on the route. An explicit choice in d wins. Otherwise, a route whose
 * travel mode maps to hs_2.c gets DISTANCE, and everything else, including the case of no route,
 * gets TIME.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.routing.hs_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.callout.az_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

final class n_2 implements bs_2 {
   final p_2 a;

   public n_2(p_2 owner) {
      this.a = owner;
   }

   @Override
   public final az_2 a() {
      bd_2 route = this.a.b;
      az_2 metric = this.a.d;
      if (metric == null) {
         if (route != null) {
            // For example, a mode of 0 counts as hs_2.b and so yields TIME unless hs_2.b equals
            // hs_2.c.
            int mode = hs_2.a(route.N.m);
            // A mode of 0 is treated as hs_2.b.
            if ((mode == 0 ? hs_2.b : mode) == hs_2.c) {
               return az_2.DISTANCE;
            }
         }

         metric = az_2.TIME;
      }

      return metric;
   }
}
