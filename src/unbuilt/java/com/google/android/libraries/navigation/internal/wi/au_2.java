/*
 * Event handler bound to an at_2, with e choosing the event kind at construction.
 */
package com.google.android.libraries.navigation.internal.wi;

public final class au_2 extends com.google.android.libraries.navigation.internal.ja.l_2 {
  private final int e;

  public au_2(int eventType, Class eventClass, at_2 routeController, com.google.android.libraries.navigation.internal.ia.aq_2 thread) {
    super(eventClass, routeController, thread);
    this.e = eventType;
  }

  @Override
  protected final void a(com.google.android.libraries.navigation.internal.jc.a_2 event) {
    // Any nonzero kind is treated as a db.f_2 event; the cast throws ClassCastException for other
    // event types.
    if (this.e != 0) {
      at_2 routeController = (at_2) this.b;
      com.google.android.libraries.navigation.internal.db.f_2 typedEvent = (com.google.android.libraries.navigation.internal.db.f_2) event;
      // Only the first such event triggers ah().c(); b then stays true, so repeats fall through
      // and do nothing.
      if (!routeController.b) {
        routeController.a.ah().c();
        routeController.b = true;
        return;
      }
    } else {
      com.google.android.libraries.navigation.internal.aal.fj_2 routeController = (at_2) this.b;
      com.google.android.libraries.navigation.internal.dg.p_2 update = (com.google.android.libraries.navigation.internal.dg.p_2) event;
      // A dg.p_2 update moves the route controller only when both d() and its j are non-null.
      if (update.d() != null) {
        com.google.android.libraries.navigation.internal.dg.o_2 target = update.d().j;
        if (target != null) {
          routeController.f(com.google.android.libraries.navigation.internal.dg.q_2.a(target));
        }
      }
    }
  }
}
