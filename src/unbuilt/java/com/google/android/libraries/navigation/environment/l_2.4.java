package com.google.android.libraries.navigation.environment;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.injection.dd_2;

/**
 * Component that implements ae. Nearly every accessor calls a() on one of the k_2 fields and casts
 * the result. Nothing is cached here, so a() runs again on each call, and whether the same object
 * comes back depends on that field. A null result passes the cast; a result of another type throws
 * ClassCastException.
 */
public final class l_2 implements ae {
  public com.google.android.libraries.navigation.internal.aes.k_2 B;
  public com.google.android.libraries.navigation.internal.aes.k_2 C;
  public com.google.android.libraries.navigation.internal.aes.k_2 D;
  public com.google.android.libraries.navigation.internal.aes.k_2 F;
  public com.google.android.libraries.navigation.internal.aes.k_2 G;
  public com.google.android.libraries.navigation.internal.aes.k_2 H;
  public com.google.android.libraries.navigation.internal.aes.k_2 I;
  public com.google.android.libraries.navigation.internal.aes.k_2 J;
  public com.google.android.libraries.navigation.internal.aes.k_2 K;
  public com.google.android.libraries.navigation.internal.aes.k_2 L;
  public com.google.android.libraries.navigation.internal.aes.k_2 Q;
  private com.google.android.libraries.navigation.internal.aes.k_2 aG;
  private com.google.android.libraries.navigation.internal.aes.k_2 aJ;
  public com.google.android.libraries.navigation.internal.aes.k_2 c;
  public com.google.android.libraries.navigation.internal.aes.k_2 d;
  public com.google.android.libraries.navigation.internal.aes.k_2 e;
  private com.google.android.libraries.navigation.internal.aes.k_2 eV;
  private com.google.android.libraries.navigation.internal.aes.k_2 ek;
  public com.google.android.libraries.navigation.internal.aes.k_2 f;
  private com.google.android.libraries.navigation.internal.aes.k_2 fa;
  public com.google.android.libraries.navigation.internal.aes.k_2 g;
  public com.google.android.libraries.navigation.internal.aes.k_2 h;
  public com.google.android.libraries.navigation.internal.aes.k_2 i;
  public com.google.android.libraries.navigation.internal.aes.k_2 j;
  public com.google.android.libraries.navigation.internal.aes.k_2 k;
  public com.google.android.libraries.navigation.internal.aes.k_2 l;
  public com.google.android.libraries.navigation.internal.aes.k_2 m;
  public com.google.android.libraries.navigation.internal.aes.k_2 n;
  public com.google.android.libraries.navigation.internal.aes.k_2 o;
  public com.google.android.libraries.navigation.internal.aes.k_2 p;
  public com.google.android.libraries.navigation.internal.aes.k_2 y;
  public com.google.android.libraries.navigation.internal.aes.k_2 z;
  /**
   * Always this same instance. bq() hands it to each new h_2.
   */
  public final l_2 b = this;
  /**
   * Final, so every constructor must assign it. r() returns it as the Context, s() reads Resources
   * from it, and bi() passes it to f_2.
   */
  public final Application a;
  private com.google.android.libraries.navigation.internal.aes.k_2 bi;
  private com.google.android.libraries.navigation.internal.aes.k_2 bj;
  private com.google.android.libraries.navigation.internal.aes.k_2 bk;
  private com.google.android.libraries.navigation.internal.aes.k_2 bl;
  private com.google.android.libraries.navigation.internal.aes.k_2 bm;
  private com.google.android.libraries.navigation.internal.aes.k_2 bn;
  private com.google.android.libraries.navigation.internal.aes.k_2 bo;
  private com.google.android.libraries.navigation.internal.aes.k_2 bp;
  private com.google.android.libraries.navigation.internal.aes.k_2 bq;
  public com.google.android.libraries.navigation.internal.aes.k_2 q;
  private com.google.android.libraries.navigation.internal.aes.k_2 bZ;
  private com.google.android.libraries.navigation.internal.aes.k_2 cc;
  private com.google.android.libraries.navigation.internal.aes.k_2 cg;
  public com.google.android.libraries.navigation.internal.aes.k_2 r;
  public com.google.android.libraries.navigation.internal.aes.k_2 s;
  public com.google.android.libraries.navigation.internal.aes.k_2 t;
  public com.google.android.libraries.navigation.internal.aes.k_2 u;
  public com.google.android.libraries.navigation.internal.aes.k_2 v;
  public com.google.android.libraries.navigation.internal.aes.k_2 w;
  public com.google.android.libraries.navigation.internal.aes.k_2 x;
  private com.google.android.libraries.navigation.internal.aes.k_2 iQ;
  private com.google.android.libraries.navigation.internal.aes.k_2 iU;
  private com.google.android.libraries.navigation.internal.aes.k_2 jc;
  public com.google.android.libraries.navigation.internal.aes.k_2 ac;

  public l_2(Application application) {
    this.a = application;
  }

  /**
   * Builds a new f_2 on each call, along with a new z_2 and a new x_2. v() calls this, so callers
   * of v() never share one instance either.
   */
  public final com.google.android.libraries.navigation.internal.wj.f_2 bi() {
    // Same source as z(), so featureService is whatever f.a() gives at this moment.
    com.google.android.libraries.navigation.internal.hr.f_2 featureService =
        (com.google.android.libraries.navigation.internal.hr.f_2) f.a();
    // Receives the fields d, e and bZ themselves, not their a() results.
    com.google.android.libraries.navigation.internal.gh.z_2 scheduler =
        new com.google.android.libraries.navigation.internal.gh.z_2(d, e, bZ);
    com.google.android.libraries.navigation.internal.gh.x_2 spaInitManager =
        new com.google.android.libraries.navigation.internal.gh.x_2(featureService, scheduler);
    com.google.android.libraries.navigation.internal.go.d_2 navigatorSource =
        (com.google.android.libraries.navigation.internal.go.d_2) cc.a();
    // Same source as bk().
    com.google.android.libraries.navigation.internal.wl.d_2 projectPropertiesProvider2 =
        (com.google.android.libraries.navigation.internal.wl.d_2) cg.a();
    // Passes aG, after ao_2.i, and aJ as the fields themselves, not their a() results.
    com.google.android.libraries.navigation.internal.zk.bl_2 bgExecutor =
        com.google.android.libraries.navigation.internal.ne.g_2.c(
            com.google.android.libraries.navigation.internal.yg.ao_2.i(aG),
            com.google.android.libraries.navigation.internal.yg.a_2.a,
            aJ);
    return new com.google.android.libraries.navigation.internal.wj.f_2(
        a,
        spaInitManager,
        navigatorSource,
        projectPropertiesProvider2,
        bgExecutor);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.wj.h_2 bj() {
    return new com.google.android.libraries.navigation.internal.wj.h_2();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.wl.d_2 bk() {
    // Same source as the one bi() passes to f_2.
    return (com.google.android.libraries.navigation.internal.wl.d_2) cg.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.n_2 bl() {
    return (com.google.android.libraries.navigation.internal.aal.n_2) ek.a();
  }

  @Override
  public final r_2 bm() {
    return (r_2) iQ.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hl.b_2 bn() {
    return (com.google.android.libraries.navigation.internal.hl.b_2) jc.a();
  }

  @Override
  public final com.google.android.libraries.geo.navcore.service.base.m_2 bo() {
    return (com.google.android.libraries.geo.navcore.service.base.m_2) ac.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.wh.b_2 bp() {
    return (com.google.android.libraries.navigation.internal.wh.b_2) iU.a();
  }

  @Override
  public final h_2 bq() {
    // Each call creates a separate h_2, all bound to this component.
    return new h_2(b);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.em.b_2 c() {
    // fa.a() must yield an el.c_2, or the cast throws before bl_2.b is reached.
    return bl_2.b((com.google.android.libraries.navigation.internal.el.c_2) fa.a());
  }

  @Override
  public final dd_2 d() {
    // Always returns null, so callers must handle a missing dd_2.
    return null;
  }

  /**
   * Does nothing. Calling it has no effect on this component.
   */
  @Override
  public final void e() {}

  @Override
  public final com.google.android.libraries.navigation.internal.ii.c_2 f() {
    return (com.google.android.libraries.navigation.internal.ii.c_2) eV.a();
  }

  @Override
  public final com.google.android.libraries.geo.mapcore.api.model.ba_2 g() {
    return (com.google.android.libraries.geo.mapcore.api.model.ba_2) B.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ot.e_2 h() {
    return (com.google.android.libraries.navigation.internal.ot.e_2) K.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.oz.c_2 i() {
    return (com.google.android.libraries.navigation.internal.oz.c_2) G.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ps.d_2 j() {
    return (com.google.android.libraries.navigation.internal.ps.d_2) C.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.px.x_2 k() {
    return (com.google.android.libraries.navigation.internal.px.x_2) F.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.px.cm_2 l() {
    return (com.google.android.libraries.navigation.internal.px.cm_2) J.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qh.a_2 m() {
    return (com.google.android.libraries.navigation.internal.qh.a_2) L.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qi.ce_2 n() {
    return (com.google.android.libraries.navigation.internal.qi.ce_2) I.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qm.h_2 o() {
    return (com.google.android.libraries.navigation.internal.qm.h_2) D.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qo.a_2 p() {
    // Q() is called again on each p() call, and each call wraps its result in a new a_2.
    com.google.android.libraries.navigation.internal.zk.bl_2 locationExecutor = Q();
    return new com.google.android.libraries.navigation.internal.qo.a_2(locationExecutor);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.yg.bs_2 q() {
    return (com.google.android.libraries.navigation.internal.yg.bs_2) H.a();
  }

  @Override
  public final Context r() {
    return a;
  }

  @Override
  public final Resources s() {
    // The same Resources object passes through j_2.d and is then returned unchanged.
    Resources resources = a.getResources();
    com.google.android.libraries.navigation.internal.aes.j_2.d(resources);
    return resources;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.do_.c_2 t() {
    return (com.google.android.libraries.navigation.internal.do_.c_2) h.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gb.f_2 u() {
    return (com.google.android.libraries.navigation.internal.gb.f_2) i.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gi.a_2 v() {
    // Result is the f_2 built by bi(), typed as gi.a_2, so each call yields a new one.
    return bi();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gn.p_2 w() {
    return (com.google.android.libraries.navigation.internal.gn.p_2) q.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gn.y_2 x() {
    // throw null raises NullPointerException, so every call fails and never returns.
    throw null;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gy.f_2 y() {
    // Always throws NullPointerException, the same as x().
    throw null;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.hr.f_2 z() {
    // Same source as the featureService that bi() passes to x_2.
    return (com.google.android.libraries.navigation.internal.hr.f_2) f.a();
  }
}
