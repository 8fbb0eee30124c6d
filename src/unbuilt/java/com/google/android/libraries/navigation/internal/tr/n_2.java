/*
 * Reacts to navigation state changes: entering GUIDING starts a session through o_2.a(), and any
 * other state tears the session down once.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.binding.cy_2;
import com.google.android.libraries.navigation.internal.controls.bp_2;
import com.google.android.libraries.navigation.internal.yg.as_2;

public final class n_2 implements com.google.android.libraries.navigation.internal.rk.c_2 {
   final o_2 a;

   public n_2(o_2 forwarder) {
      this.a = forwarder;
   }

   @Override
   public final void i(com.google.android.libraries.navigation.internal.rk.m_2 previous, com.google.android.libraries.navigation.internal.rk.m_2 current) {
      if (current == com.google.android.libraries.navigation.internal.rk.m_2.GUIDING) {
         this.a.a();
      } else {
         o_2 forwarder = this.a;
         // Because of f the teardown runs once per guiding session; moving from one non-guiding
         // state to another does nothing.
         if (!forwarder.f) {
            return;
         }

         forwarder.f = false;
         l_2 controllers = forwarder.c;
         as_2.q(controllers);
         // Unlike the start, which goes through the executor, the stop runs here on the calling
         // thread: clearing c makes a() stop the controllers, then the map UI is reset and its j
         // flag cleared.
         controllers.c = false;
         controllers.a();
         com.google.android.libraries.navigation.internal.ts.a_2 uiState = forwarder.d;
         as_2.q(uiState);
         bp_2 mapUi = (bp_2)uiState;
         mapUi.k.X();
         cy_2.a(mapUi.k);
         mapUi.j = false;
      }
   }
}
