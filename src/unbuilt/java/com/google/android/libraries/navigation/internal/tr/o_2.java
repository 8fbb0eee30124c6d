/*
 * Tracks whether guidance is active with f and links that state to the controller group c and the
 * map UI d. a() starts a guiding session: the controller start is posted to the executor, while
 * the map UI is switched at once on the calling thread. n_2 in e calls a() and performs the
 * matching stop. c and d must be assigned before either path runs, since both are passed to as_2.q
 * before use.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.binding.cy_2;
import com.google.android.libraries.navigation.internal.ua.x_2;
import com.google.android.libraries.navigation.internal.controls.bp_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

import java.util.concurrent.Executor;

public final class o_2 implements x_2 {
   public final com.google.android.libraries.navigation.internal.rk.f_2 a;
   public final Executor b;
   public boolean f = false;
   public com.google.android.libraries.navigation.internal.ts.a_2 d;
   public l_2 c;
   public final n_2 e;

   public o_2(com.google.android.libraries.navigation.internal.rk.f_2 source, Executor executor) {
      this.a = source;
      this.b = executor;
      this.e = new n_2(this);
   }

   public final void a() {
      // Repeated calls within one session do nothing until n_2 clears f.
      if (!this.f) {
         this.f = true;
         // Only the controller start is deferred to the executor, so the map UI changes below can
         // take effect before the controllers start.
         this.b.execute(new m_2(this));
         com.google.android.libraries.navigation.internal.ts.a_2 uiState = this.d;
         as_2.q(uiState);
         bp_2 mapUi = (bp_2)uiState;
         mapUi.j = true;
         mapUi.k.W();
         mapUi.b();
         cy_2.a(mapUi.k);
      }
   }

   @Override
   public final void b(com.google.android.libraries.navigation.internal.ub.a_2 state) {
   }

   @Override
   public final void aB(com.google.android.libraries.navigation.internal.ub.a_2 previous, com.google.android.libraries.navigation.internal.ub.a_2 current) {
      com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("NavigationEventForwarder.onNavigationUiStateChanged");
      try {
         // UI state changes reach the controllers only during a guiding session; outside one they
         // are dropped.
         if (this.f) {
            l_2 controllers = this.c;
            as_2.q(controllers);
            controllers.aB(previous, current);
         }
      } catch (Throwable failure) {
         if (span != null) {
            try {
               o7.a_2.f();
            } catch (Throwable closeFailure) {
               failure.addSuppressed(closeFailure);
            }
         }

         throw failure;
      }

      if (span != null) {
         o7.a_2.f();
      }
   }
}
