/*
 * Session wrapper that forwards map session calls to an as_2 controller, reading and writing its
 * public fields directly; d and h do nothing.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.location.Location;

public final class av_2 implements com.google.android.libraries.navigation.internal.aal.fl_2 {
  private final as_2 a;

  public av_2(as_2 navigationController) {
    this.a = navigationController;
  }

  @Override
  public final void a() {
    com.google.android.libraries.navigation.internal.ne.i_2.b();
    // Does nothing while inactive; in navigation mode only the mode is reset through l and the
    // controller stays active, otherwise j deactivates it. y is cleared either way, so the next
    // entry into navigation may skip the mode change in n.
    if (!this.a.w) {
      return;
    }
    if (this.a.x) {
      this.a.l();
    } else {
      this.a.j();
    }
    this.a.y = false;
  }

  @Override
  public final void b() {
    this.a.k();
  }

  @Override
  public final void c(boolean traffic) {
    this.a.o(traffic);
  }

  @Override
  public final void d() {
  }

  @Override
  public final void e(boolean registered) {
    // Repeated calls with the same value do nothing; z mirrors whether the controller is
    // registered for map events on u, delivered through executor v.
    if (this.a.z == registered) {
      return;
    }
    com.google.android.libraries.navigation.internal.ov.s_2 eventSource = this.a.u;
    if (registered) {
      as_2 navigationController = this.a;
      eventSource.a(navigationController, navigationController.v);
    } else {
      as_2 navigationController = this.a;
      eventSource.k(navigationController);
    }
    this.a.z = registered;
  }

  @Override
  public final void f(boolean navigation) {
    this.a.n(navigation);
  }

  @Override
  public final void g(com.google.android.libraries.navigation.internal.aal.fj_2 routeController) {
    this.a.A = routeController;
  }

  @Override
  public final void h(Location location) {
  }

  @Override
  public final boolean i() {
    return this.a.w;
  }
}
