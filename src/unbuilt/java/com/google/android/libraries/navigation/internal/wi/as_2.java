/*
 * Controls switching a map between map and navigation modes while it can be made inactive and
 * active again. Calls to b, c, g and h are always recorded in D and C but reach the superclass
 * only while w is true; k replays the recorded g and h calls and sets w, and j sends the matching
 * b and c calls, resets the mode through l and clears w and x. Mode requests go through n.
 */
package com.google.android.libraries.navigation.internal.wi;

import com.google.android.libraries.navigation.internal.oq.d_2;

import java.util.concurrent.Executor;

public final class as_2 extends com.google.android.libraries.navigation.internal.dw.h_2
    implements com.google.android.libraries.navigation.internal.ov.n_2 {
  public final com.google.android.libraries.navigation.internal.oo.i_2 t;
  public final com.google.android.libraries.navigation.internal.ov.s_2 u;
  private final com.google.android.libraries.navigation.internal.aal.ad_2 B;
  public final Executor v;
  public boolean w;
  private boolean C;
  private boolean D;
  public boolean x;
  /**
   * Allows the next switch into navigation mode to change the mode; set in the constructor and by
   * k, cleared by av_2.a.
   */
  public boolean y;
  public com.google.android.libraries.navigation.internal.aal.fj_2 A;
  private final com.google.android.libraries.navigation.internal.aal.bw_2 G;
  /**
   * Set once n has applied a mode and cleared by l; while set, n always applies the requested
   * mode.
   */
  private boolean E;
  private Boolean F;
  public boolean z;

  public as_2(Executor executor, com.google.android.libraries.navigation.internal.ov.s_2 mapEventBus,
      com.google.android.libraries.navigation.internal.ja.e_2 eventBus,
      com.google.android.libraries.navigation.internal.nd.a_2 scheduler,
      com.google.android.libraries.navigation.internal.dx.f_2 modeController,
      com.google.android.libraries.navigation.internal.db.a_2 sessionListener,
      com.google.android.libraries.navigation.internal.nu.f_2 mapRenderer,
      com.google.android.libraries.navigation.internal.oo.i_2 gestureStateTracker,
      com.google.android.libraries.navigation.internal.aal.ad_2 observers,
      com.google.android.libraries.navigation.internal.aep.a_2 contextProvider) {
    super(executor, mapEventBus, eventBus, scheduler, modeController, sessionListener, mapRenderer, contextProvider, new ap_2());
    this.y = true;
    this.G = new aq_2(this);
    this.B = observers;
    this.t = gestureStateTracker;
    this.u = mapEventBus;
    this.v = executor;
  }

  @Override
  public final void b() {
    this.D = false;
    if (this.w) {
      super.b();
    }
  }

  @Override
  public final void c() {
    this.C = false;
    if (this.w) {
      super.c();
    }
  }

  @Override
  protected final synchronized void d(com.google.android.libraries.navigation.internal.op.b_2 state) {
    // States reach the tracker only when observers were supplied; dw.m_2 states also pass the
    // relay G to the observers.
    if (this.B != null) {
      this.t.b(state);
      if (state instanceof com.google.android.libraries.navigation.internal.dw.m_2) {
        this.B.g(this.G);
      }
    }
  }

  @Override
  public final void g() {
    this.D = true;
    if (this.w) {
      super.g();
    }
  }

  @Override
  public final void h() {
    this.C = true;
    if (this.w) {
      super.h();
    }
  }

  @Override
  public final void i(com.google.android.libraries.navigation.internal.ov.w_2 mapEvent) {
    if (mapEvent instanceof com.google.android.libraries.navigation.internal.ov.ag_2) {
      com.google.android.libraries.navigation.internal.aal.fj_2 routeController = this.A;
      if (routeController != null) {
        routeController.i();
      }
    }
  }

  public final void j() {
    // D is set by g and cleared by b, C by h and c; the matching superclass b and c calls are sent
    // without changing the flags, so k can replay g and h later.
    if (this.D) {
      super.b();
    }
    if (this.C) {
      super.c();
    }
    this.l();
    this.w = false;
    this.x = false;
  }

  public final void k() {
    com.google.android.libraries.navigation.internal.ne.i_2.b();
    if (!this.w) {
      if (this.C) {
        super.h();
      }
      if (this.D) {
        super.g();
      }
      this.w = true;
    }
    Boolean pending = this.F;
    // A pending request in F wins over the current mode x; y is re-armed unless that pending
    // request is for navigation.
    boolean navigation = pending == null ? this.x : pending;
    if (!Boolean.TRUE.equals(this.F)) {
      this.y = true;
    }
    this.n(navigation);
  }

  public final void l() {
    this.g.j(com.google.android.libraries.navigation.internal.ea.c_2.NONE);
    this.E = false;
  }

  public final void m() {
    // Unregisters from u only when av_2.e registered it, then drops the route controller and the
    // inherited references l and j.
    if (this.z) {
      this.u.k(this);
      this.z = false;
    }
    this.A = null;
    com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
    this.g.e();
    this.l = null;
    this.j = null;
  }

  public final void n(boolean navigation) {
    // While inactive, the requested mode is kept and applied on the next activation.
    if (!this.w) {
      this.F = navigation;
      return;
    }
    // Leaving navigation first pushes a snapshot with traffic off; if no mode was applied since
    // the last l, the controller is deactivated instead of switched.
    if (this.x && !navigation) {
      this.o(false);
      if (!this.E) {
        this.j();
        return;
      }
    }
    // The change is skipped only when entering navigation from map mode with y false and E false;
    // for example x=false, y=false, E=false and navigation=true leaves the mode alone but still
    // sets x to true.
    boolean skipModeChange = !this.x && navigation && !this.y;
    if (this.E || !skipModeChange) {
      com.google.android.libraries.navigation.internal.dx.f_2 modeController = this.g;
      com.google.android.libraries.navigation.internal.ea.c_2 mode = navigation
          ? com.google.android.libraries.navigation.internal.ea.c_2.NAVIGATION
          : com.google.android.libraries.navigation.internal.ea.c_2.MAP;
      modeController.j(mode);
      this.g.u(navigation ? 1 : 3);
      this.E = true;
    }
    this.x = navigation;
    this.F = null;
  }

  public final void o(boolean traffic) {
    ar_2 staticStateSnapshot = new ar_2(traffic, d_2.c);
    this.d(staticStateSnapshot);
  }
}
