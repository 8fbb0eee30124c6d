/*
 * Builds, from a shared o_2 and six caller values, a small set of holders rooted at g, and serves
 * the ef_2 accessors from them. The caller values are wrapped and combined with three of the
 * service component's holders into g. h is built on g, and i, j, k, l and m each derive from h.
 * Three accessors, b, c and g, read the service component's holders instead of this object's.
 */
package com.google.android.libraries.navigation.internal.aaq;

import com.google.android.libraries.navigation.internal.datastore.ee;
import com.google.android.libraries.navigation.internal.datastore.ef_2;

final class m_2 implements ef_2 {
  private final o_2 a;
  private com.google.android.libraries.navigation.internal.aes.k_2 b;
  private com.google.android.libraries.navigation.internal.aes.k_2 c;
  private com.google.android.libraries.navigation.internal.aes.k_2 d;
  private com.google.android.libraries.navigation.internal.aes.k_2 e;
  private com.google.android.libraries.navigation.internal.aes.k_2 f;
  private com.google.android.libraries.navigation.internal.aes.k_2 g;
  private com.google.android.libraries.navigation.internal.aes.k_2 h;
  private com.google.android.libraries.navigation.internal.aes.k_2 i;
  private com.google.android.libraries.navigation.internal.aes.k_2 j;
  private com.google.android.libraries.navigation.internal.aes.k_2 k;
  private com.google.android.libraries.navigation.internal.aes.k_2 l;
  private com.google.android.libraries.navigation.internal.aes.k_2 m;

  public m_2(o_2 serviceComponent, com.google.android.libraries.navigation.internal.pa.j_2 request, String label, Integer retryCount, Boolean enabled, Boolean verbose) {
    this.a = serviceComponent;
    this.b = com.google.android.libraries.navigation.internal.aes.g_2.b(request);
    this.c = com.google.android.libraries.navigation.internal.aes.g_2.b(label);
    // retryCount goes through g_2.c instead of g_2.b; it is the only argument here handled
    // differently.
    this.d = com.google.android.libraries.navigation.internal.aes.g_2.c(retryCount);
    this.e = com.google.android.libraries.navigation.internal.aes.g_2.b(enabled);
    this.f = com.google.android.libraries.navigation.internal.aes.g_2.b(verbose);
    // g is assigned after b through f because it takes all five of them. Moved earlier, it would
    // receive nulls.
    this.g = com.google.android.libraries.navigation.internal.aes.e_2.d(new au_2(serviceComponent.G, serviceComponent.b, this.b, serviceComponent.H, this.c, this.d, this.e, this.f));
    this.h = com.google.android.libraries.navigation.internal.aes.e_2.d(new as_2(this.g));
    this.i = com.google.android.libraries.navigation.internal.aes.e_2.d(new at_2(this.h));
    this.j = com.google.android.libraries.navigation.internal.aes.e_2.d(new ar_2(this.h));
    this.k = com.google.android.libraries.navigation.internal.aes.e_2.d(new aw_2(this.h));
    this.l = com.google.android.libraries.navigation.internal.aes.e_2.d(new ax_2(this.h));
    this.m = com.google.android.libraries.navigation.internal.aes.e_2.d(new av_2(this.h));
  }

  @Override
  public final com.google.android.libraries.navigation.internal.v.c_2 a() {
    // Each accessor casts the Object returned by a holder's a(). A holder yielding another type
    // would throw ClassCastException at the cast.
    return (com.google.android.libraries.navigation.internal.v.c_2) this.m.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gb.f_2 b() {
    // Reads the service component's k holder, so the result does not depend on the request or any
    // other value passed to this constructor.
    return (com.google.android.libraries.navigation.internal.gb.f_2) this.a.k.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.gi.a_2 c() {
    return (com.google.android.libraries.navigation.internal.gi.a_2) this.a.n.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.nt.h_2 d() {
    return (com.google.android.libraries.navigation.internal.nt.h_2) this.i.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.nu.f_2 e() {
    return (com.google.android.libraries.navigation.internal.nu.f_2) this.j.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.ov.s_2 f() {
    return (com.google.android.libraries.navigation.internal.ov.s_2) this.k.a();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qi.ce_2 g() {
    return (com.google.android.libraries.navigation.internal.qi.ce_2) this.a.C.a();
  }

  @Override
  public final ee h() {
    return (ee) this.l.a();
  }
}
