/*
 * Keeps the set of fj_2 listeners and ties its size to a session controller: the first listener
 * added calls the controller's c(), and removing the last one calls d(). On the first add it also
 * registers three e_2 handlers with the event bus, one per event type. That registration stays in
 * place after the set empties, so later first adds skip it. The handlers lock this object, the
 * same monitor the synchronized methods use. The controller may be null, in which case only the
 * listeners and the registration are handled.
 */
package com.google.android.libraries.navigation.internal.rr;

import com.google.android.libraries.navigation.internal.dg.p_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.controls.fj_2;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.yk.j_2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class d_2 {
   private static final j_2 b;
   private final com.google.android.libraries.navigation.internal.ja.e_2 c;
   private final a_2 f;
   final CopyOnWriteArraySet a = new CopyOnWriteArraySet<>();
   /**
    * Set once the handlers are registered and never cleared.
    */
   private boolean d = false;
   private final c_2 e = new c_2(this);

   public d_2(com.google.android.libraries.navigation.internal.ja.e_2 eventBus, a_2 sessionController) {
      this.c = eventBus;
      this.f = sessionController;
   }

   /**
    * Acts only while the controller reports a pending hand-off, and then forwards to its f().
    */
   public final synchronized void a() {
      if (this.f != null) {
         if (this.f.g()) {
            this.f.f();
         }
      }
   }

   public final synchronized void b(fj_2 listener) {
      CopyOnWriteArraySet listenerSet = this.a;
      // Emptiness is read before adding, so adding an existing listener or a second listener does
      // not repeat the start or the registration.
      boolean isEmpty = listenerSet.isEmpty();
      listenerSet.add(listener);
      if (isEmpty) {
         if (this.f != null) {
            this.f.c();
         }

         if (!this.d) {
            com.google.android.libraries.navigation.internal.ja.e_2 eventBus = this.c;
            c_2 eventListener = this.e;
            aq_2 threadChecker = aq_2.a;
            fv_2 handlers = new fv_2();
            handlers.b(p_2.class, new e_2(0, p_2.class, eventListener, threadChecker));
            handlers.b(com.google.android.libraries.navigation.internal.dm.a_2.class, new e_2(1, com.google.android.libraries.navigation.internal.dm.a_2.class, eventListener, threadChecker));
            handlers.b(com.google.android.libraries.navigation.internal.db.d_2.class, new e_2(2, com.google.android.libraries.navigation.internal.db.d_2.class, eventListener, threadChecker));
            eventBus.c(eventListener, handlers.a());
            this.d = true;
         }
      }

   }

   public final synchronized void c(fj_2 listener) {
      // remove() must succeed first, so removing an absent listener from an already empty set does
      // not call d() again.
      if (this.a.remove(listener) && this.a.isEmpty() && this.f != null) {
         this.f.d();
      }

   }

   static {
      b = j_2.e("com.google.android.libraries.navigation.internal.rr.d");
   }
}
