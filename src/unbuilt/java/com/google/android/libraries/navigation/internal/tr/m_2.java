/*
 * Task that marks navigation as active on the controller group and tries to start it; o_2.a()
 * posts it to o_2's executor.
 */
package com.google.android.libraries.navigation.internal.tr;

import com.google.android.libraries.navigation.internal.yg.as_2;

public final class m_2 implements Runnable {
   public final o_2 a;

   public m_2(o_2 forwarder) {
      this.a = forwarder;
   }

   @Override
   public final void run() {
      l_2 controllers = this.a.c;
      as_2.q(controllers);
      com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("NavigationControllers.onNavigationStarted");
      try {
         // Setting c before b() is what lets b() start the controllers. If the host is not started
         // yet, nothing starts until ax() runs later.
         controllers.c = true;
         controllers.b();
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
