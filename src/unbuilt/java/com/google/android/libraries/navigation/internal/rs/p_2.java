/*
 * Draws or clears the current route through the renderer l, using state that m_2 and o_2 write
 * into a, b, c and j. a() clears when there is no route or when the key equals be_2.c. Otherwise
 * it builds one request from the route, the key, the metric supplier n and the display settings.
 * b() stores an explicit metric and pushes the recomputed value to the renderer. The listeners i
 * and h are public fields for other code to use.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.be_2;
import com.google.android.libraries.navigation.internal.callout.ay_2;
import com.google.android.libraries.navigation.internal.callout.az_2;
import com.google.android.libraries.navigation.internal.nm.t_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;

import java.util.concurrent.Executor;

public final class p_2 {
   private static final com.google.android.libraries.navigation.internal.yk.j_2 k;
   public final com.google.android.libraries.navigation.internal.nm.m_2 f;
   public final t_2 i = new m_2(this);
   public final Executor g;
   private final com.google.android.libraries.navigation.internal.bc.e_2 l;
   public final com.google.android.libraries.navigation.internal.rk.f_2 e;
   public final com.google.android.libraries.navigation.internal.rk.d_2 h;
   private final bs_2 n;
   private final boolean m;
   /**
    * Route key. be_2.c means no route and makes a() clear the drawing.
    */
   public be_2 a;
   public bd_2 b;
   public com.google.android.libraries.navigation.internal.rt.d_2 c;
   /**
    * Explicit metric. While null, n_2 picks the metric from the route.
    */
   public az_2 d;
   /**
    * True while the guidance state is GUIDING, as recorded by o_2. m_2 skips its redraw while this
    * is set.
    */
   public boolean j;

   public p_2(com.google.android.libraries.navigation.internal.bc.e_2 renderer, com.google.android.libraries.navigation.internal.rk.f_2 guidanceProvider, com.google.android.libraries.navigation.internal.nm.m_2 sessionState, Executor executor) {
      this.a = be_2.c;
      this.n = new n_2(this);
      this.l = renderer;
      this.e = guidanceProvider;
      this.f = sessionState;
      this.g = executor;
      // m is always true here, so every request built by a() sets x and q.
      this.m = true;
      this.h = new o_2(this);
   }

   public final void a() {
      bd_2 route = this.b;
      if (route == null || this.a.equals(be_2.c)) {
         this.l.a();
         return;
      }

      com.google.android.libraries.navigation.internal.np.d_2 traceCtx = com.google.android.libraries.navigation.internal.np.e_2.b("RouteRenderer.drawOrClearCurrentRoute");

      try {
         com.google.android.libraries.navigation.internal.bw.d_2 request = com.google.android.libraries.navigation.internal.bw.h_2.O();
         request.u(this.a);
         request.C(com.google.android.libraries.navigation.internal.bt.d_2.a);
         request.m(route.G());
         request.k(new bw_2(ay_2.SHOW_ALL));
         request.l(this.n);
         if (this.m) {
            request.x(true);
            request.q(true);
         }

         com.google.android.libraries.navigation.internal.rt.d_2 settings = this.c;
         if (settings != null) {
            // settings is cast to rt.b_2, so any other d_2 type fails here with
            // ClassCastException. A hidden setting selects NONE, otherwise FIRST_DESTINATION. When
            // settings is null, s() is never called.
            boolean hidden = ((com.google.android.libraries.navigation.internal.rt.b_2)settings).a;
            com.google.android.libraries.navigation.internal.bw.e_2 mode = hidden ? com.google.android.libraries.navigation.internal.bw.e_2.NONE : com.google.android.libraries.navigation.internal.bw.e_2.FIRST_DESTINATION;
            request.s(mode);
         }

         this.l.c(request.G());
      } catch (Throwable t) {
         if (traceCtx != null) {
            try {
               tracing.TraceScope.end();
            } catch (Throwable suppressed) {
               t.addSuppressed(suppressed);
            }
         }

         throw t;
      }

      if (traceCtx != null) {
         tracing.TraceScope.end();
      }

   }

   public final void b(az_2 metric) {
      // Only a change is applied. Setting null clears the override, so n_2 falls back to the
      // route-based TIME or DISTANCE, and that recomputed value is what reaches the renderer.
      if (this.d != metric) {
         this.d = metric;
         this.l.b(((n_2)this.n).a());
      }

   }

   static {
      k = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.rs.p");
   }
}
