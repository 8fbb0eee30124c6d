/*
 * Route controller that registers itself on the environment's event bus in c and unregisters in b,
 * each check made on the inherited flag f before the superclass call. Two au_2 handlers are
 * registered: kind 0 for dg.p_2 events on thread aq_2.J and kind 1 for db.f_2 events on thread
 * aq_2.a. Field j is true at construction and after c, false after b, and e uses it to choose
 * between c and d.b.
 */
package com.google.android.libraries.navigation.internal.wi;

import com.google.android.libraries.navigation.internal.datastore.hy_2;

public final class at_2 extends com.google.android.libraries.navigation.internal.aal.fj_2 {
  private boolean j;
  /**
   * Set by the kind 1 handler after its one call to the environment's ah().c(), so later such
   * events do nothing.
   */
  public boolean b;
  public final com.google.android.libraries.navigation.environment.ad_2 a;

  public at_2(
      com.google.android.libraries.navigation.internal.aal.bf_2 host,
      com.google.android.libraries.navigation.internal.aal.ad_2 observers,
      com.google.android.libraries.navigation.internal.aal.fh_2 callbacks,
      com.google.android.libraries.navigation.internal.aal.fl_2 mapSession,
      com.google.android.libraries.navigation.internal.lv.o_2 mapViewListener, hy_2 markerMetrics,
      com.google.android.libraries.navigation.internal.yg.bs_2 listeners,
      com.google.android.libraries.navigation.internal.aal.bt_2 layers,
      com.google.android.libraries.navigation.environment.ad_2 navEnvironment) {
    super(host, observers, callbacks, mapSession, mapViewListener, markerMetrics, listeners, layers);
    this.j = true;
    this.b = false;
    this.a = navEnvironment;
  }

  @Override
  public final void b() {
    if (this.f) {
      this.a.B().e(this);
    }
    super.b();
    this.j = false;
  }

  @Override
  public final void c() {
    if (!this.f) {
      com.google.android.libraries.navigation.internal.ja.e_2 eventBus = this.a.B();
      com.google.android.libraries.navigation.internal.yi.fv_2 handlers = new com.google.android.libraries.navigation.internal.yi.fv_2();
      au_2 binding = new au_2(0, com.google.android.libraries.navigation.internal.dg.p_2.class, this,
          com.google.android.libraries.navigation.internal.ia.aq_2.J);
      handlers.b(com.google.android.libraries.navigation.internal.dg.p_2.class, binding);
      binding = new au_2(1, com.google.android.libraries.navigation.internal.db.f_2.class, this,
          com.google.android.libraries.navigation.internal.ia.aq_2.a);
      handlers.b(com.google.android.libraries.navigation.internal.db.f_2.class, binding);
      eventBus.c(this, handlers.a());
    }
    super.c();
    this.j = true;
  }

  @Override
  public final void d(boolean enabled) {
    this.d.c(enabled);
  }

  @Override
  public final void e(boolean active) {
    this.d.f(active);
    // Only when d.i() is false and active is true: with j set the whole c runs, registering
    // handlers, otherwise only d.b is called.
    if (!this.d.i() && active) {
      if (this.j) {
        this.c();
        return;
      }
      this.d.b();
    }
  }
}
