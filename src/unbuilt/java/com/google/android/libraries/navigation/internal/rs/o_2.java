/*
 * Guidance state listener. While the state is GUIDING it copies the route and key from the
 * snapshot into p_2, and it redraws once when guidance stops.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.yg.as_2;

final class o_2 implements com.google.android.libraries.navigation.internal.rk.d_2 {
   final p_2 a;

   public o_2(p_2 owner) {
      this.a = owner;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.rk.b_2 event) {
      com.google.android.libraries.navigation.internal.rk.h_2 stateEvent = (com.google.android.libraries.navigation.internal.rk.h_2)event;
      boolean isGuiding = stateEvent.a == com.google.android.libraries.navigation.internal.rk.m_2.GUIDING;
      if (isGuiding) {
         com.google.android.libraries.navigation.internal.sy.h_2 snapshot = stateEvent.b;
         as_2.q(snapshot);
         this.a.b = snapshot.c().b;
         this.a.a = snapshot.b();
      }

      // Redraws only on the step from guiding to not guiding. GUIDING then GUIDING redraws
      // nothing, GUIDING then another state calls a() once, and two non-guiding states in a row do
      // nothing.
      if (this.a.j && !isGuiding) {
         this.a.a();
      }

      this.a.j = isGuiding;
   }
}
