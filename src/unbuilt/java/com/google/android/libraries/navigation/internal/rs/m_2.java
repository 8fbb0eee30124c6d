/*
 * Listener that copies route state from an event into the p_2 renderer and redraws unless guidance
 * is active.
 */
package com.google.android.libraries.navigation.internal.rs;

import com.google.android.libraries.navigation.internal.route.be_2;
import com.google.android.libraries.navigation.internal.nm.t_2;

final class m_2 implements t_2 {
   final p_2 a;

   public m_2(p_2 owner) {
      this.a = owner;
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.nm.m_2 event) {
      com.google.android.libraries.navigation.internal.rj.a_2 stateEvent = (com.google.android.libraries.navigation.internal.rj.a_2)event.c();
      p_2 owner = this.a;
      com.google.android.libraries.navigation.internal.rt.e_2 routeState;
      // A null event or the value rt.e_2.a clears the route and resets the key to be_2.c, which
      // makes a() clear the drawing. c keeps its last value in that case.
      if (stateEvent != null && (routeState = stateEvent.a) != com.google.android.libraries.navigation.internal.rt.e_2.a) {
         owner.b = routeState.e;
         owner.a = routeState.b;
         owner.c = stateEvent.b;
      } else {
         owner.b = null;
         owner.a = be_2.c;
      }

      // While j is true the redraw is left to o_2, which calls a() when guidance ends.
      if (!owner.j) {
         owner.a();
      }

   }
}
