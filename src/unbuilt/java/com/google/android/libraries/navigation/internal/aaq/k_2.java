/*
 * Builds a network of k_2 holders from one shared o_2 and thirteen caller values, then hands out
 * the object from the last holder as an oc.b_2. The constructor first wraps each argument in a
 * holder. It then creates each later holder from earlier ones and from the public holder fields of
 * the o_2, so values flow from the inputs through D and E to Y. Fields are assigned only in the
 * constructor, and a() only reads Y.
 */
package com.google.android.libraries.navigation.internal.aaq;

import android.content.Context;

import com.google.android.libraries.navigation.internal.routeproto2.an_2;
import com.google.android.libraries.navigation.internal.proto.gk_2;
import com.google.android.libraries.navigation.internal.proto.go_2;
import com.google.android.libraries.navigation.internal.ph.x_2;

/**
 * Implements ph.b_2 with a single accessor. Every field except a is a k_2 holder set once in the
 * constructor.
 */
final class k_2 implements com.google.android.libraries.navigation.internal.ph.b_2 {
  /**
   * Shared service component. Its public holder fields feed many of the nodes below, so every k_2
   * built on the same o_2 draws on the same holders.
   */
  private final o_2 a;
  /**
   * Fields b through Y hold the nodes in the order the constructor assigns them, and later nodes
   * reference earlier ones.
   */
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
  private com.google.android.libraries.navigation.internal.aes.k_2 n;
  private com.google.android.libraries.navigation.internal.aes.k_2 o;
  private com.google.android.libraries.navigation.internal.aes.k_2 p;
  private com.google.android.libraries.navigation.internal.aes.k_2 q;
  private com.google.android.libraries.navigation.internal.aes.k_2 r;
  private com.google.android.libraries.navigation.internal.aes.k_2 s;
  private com.google.android.libraries.navigation.internal.aes.k_2 t;
  private com.google.android.libraries.navigation.internal.aes.k_2 u;
  private com.google.android.libraries.navigation.internal.aes.k_2 v;
  private com.google.android.libraries.navigation.internal.aes.k_2 w;
  private com.google.android.libraries.navigation.internal.aes.k_2 x;
  private com.google.android.libraries.navigation.internal.aes.k_2 y;
  private com.google.android.libraries.navigation.internal.aes.k_2 z;
  private com.google.android.libraries.navigation.internal.aes.k_2 A;
  private com.google.android.libraries.navigation.internal.aes.k_2 B;
  private com.google.android.libraries.navigation.internal.aes.k_2 C;
  private com.google.android.libraries.navigation.internal.aes.k_2 D;
  private com.google.android.libraries.navigation.internal.aes.k_2 E;
  private com.google.android.libraries.navigation.internal.aes.k_2 F;
  private com.google.android.libraries.navigation.internal.aes.k_2 G;
  private com.google.android.libraries.navigation.internal.aes.k_2 H;
  private com.google.android.libraries.navigation.internal.aes.k_2 I;
  private com.google.android.libraries.navigation.internal.aes.k_2 J;
  private com.google.android.libraries.navigation.internal.aes.k_2 K;
  private com.google.android.libraries.navigation.internal.aes.k_2 L;
  private com.google.android.libraries.navigation.internal.aes.k_2 M;
  private com.google.android.libraries.navigation.internal.aes.k_2 N;
  private com.google.android.libraries.navigation.internal.aes.k_2 O;
  private com.google.android.libraries.navigation.internal.aes.k_2 P;
  private com.google.android.libraries.navigation.internal.aes.k_2 Q;
  private com.google.android.libraries.navigation.internal.aes.k_2 R;
  private com.google.android.libraries.navigation.internal.aes.k_2 S;
  private com.google.android.libraries.navigation.internal.aes.k_2 T;
  private com.google.android.libraries.navigation.internal.aes.k_2 U;
  private com.google.android.libraries.navigation.internal.aes.k_2 V;
  private com.google.android.libraries.navigation.internal.aes.k_2 W;
  private com.google.android.libraries.navigation.internal.aes.k_2 X;
  private com.google.android.libraries.navigation.internal.aes.k_2 Y;

  /**
   * Six parameters share the type yg.ao_2, so the compiler cannot catch two of them swapped at the
   * call site. Argument order must match exactly.
   */
  public k_2(o_2 serviceComponent, Context context, com.google.android.libraries.navigation.internal.nu.m_2 mapConfig, com.google.android.libraries.navigation.internal.pm.c_2 preferences, com.google.android.libraries.navigation.internal.yg.ao_2 clientInfo, com.google.android.libraries.navigation.internal.yg.ao_2 featureFlags, com.google.android.libraries.navigation.internal.yg.ao_2 accountProvider, com.google.android.libraries.navigation.internal.yg.ao_2 apiKeyProvider, Boolean flag, com.google.android.libraries.navigation.internal.kj.a_2 mapMode, an_2 responseStatus, com.google.android.libraries.navigation.internal.yg.ao_2 logSink, com.google.android.libraries.navigation.internal.yg.ao_2 metricsProvider) {
    this.a = serviceComponent;
    // Caller values are wrapped into holders by g_2.b. The same is done here for preferences,
    // context, apiKeyProvider, clientInfo, mapMode, accountProvider, featureFlags, flag,
    // responseStatus, logSink and metricsProvider.
    this.b = com.google.android.libraries.navigation.internal.aes.g_2.b(mapConfig);
    this.c = com.google.android.libraries.navigation.internal.aes.g_2.b(preferences);
    // Where a node is created with new and then passed to e_2.d, both fields are kept. Only the
    // wrapped one is passed on to later nodes: e here, and likewise i, J, M, O, Q, V and X. The
    // bare d, h, I, L, N, P, U and W are not read again after wrapping.
    this.d = new com.google.android.libraries.navigation.internal.pf.z_2(com.google.android.libraries.navigation.internal.pf.l_2.a);
    this.e = com.google.android.libraries.navigation.internal.aes.e_2.d(this.d);
    this.f = com.google.android.libraries.navigation.internal.aes.g_2.b(context);
    // g draws on the context holder f, so f must be assigned first. Java reads each constructor
    // argument at the moment of the call, so a field not yet assigned would be passed as null. The
    // same ordering rule holds for every line below.
    this.g = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.m_2(this.f, serviceComponent.f, serviceComponent.s, serviceComponent.p));
    this.h = new go_2(this.g);
    this.i = com.google.android.libraries.navigation.internal.aes.e_2.d(this.h);
    this.j = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.n_2(serviceComponent.h));
    // k is the bare aj_2 node, not passed through e_2.d, and it goes straight into D.
    this.k = new com.google.android.libraries.navigation.internal.qe.aj_2(this.f, serviceComponent.e, serviceComponent.s, this.g, serviceComponent.D, this.j, serviceComponent.l, serviceComponent.g, serviceComponent.f, serviceComponent.r, serviceComponent.o, serviceComponent.t);
    this.l = com.google.android.libraries.navigation.internal.aes.g_2.b(apiKeyProvider);
    this.m = com.google.android.libraries.navigation.internal.aes.g_2.b(clientInfo);
    this.n = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.v_2(this.l, this.m, serviceComponent.n, serviceComponent.e, serviceComponent.J, serviceComponent.d, serviceComponent.q, serviceComponent.i));
    this.o = com.google.android.libraries.navigation.internal.aes.g_2.b(mapMode);
    // p takes the static r_2.a directly, with no wrapping, and only q reads it.
    this.p = r_2.a;
    this.q = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ab_2(serviceComponent.f, this.o, this.p));
    this.r = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.j_2(serviceComponent.I, this.n, serviceComponent.f, this.q, serviceComponent.r, serviceComponent.n, serviceComponent.d, serviceComponent.q, serviceComponent.i));
    // s and t wrap static instances from ph rather than newly built nodes. s feeds w, D, E and Y,
    // and t feeds D and I.
    this.s = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ph.y_2.a);
    this.t = com.google.android.libraries.navigation.internal.aes.e_2.d(com.google.android.libraries.navigation.internal.ph.k_2.a);
    this.u = com.google.android.libraries.navigation.internal.aes.g_2.b(accountProvider);
    this.v = com.google.android.libraries.navigation.internal.aes.g_2.b(featureFlags);
    this.w = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.o_2(this.v, this.s));
    this.x = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.aa_2(com.google.android.libraries.navigation.internal.qg.b_2.a));
    this.y = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ac_2(serviceComponent.q, serviceComponent.e, serviceComponent.i, serviceComponent.p));
    this.z = com.google.android.libraries.navigation.internal.aes.g_2.b(flag);
    this.A = com.google.android.libraries.navigation.internal.aes.g_2.b(responseStatus);
    this.B = com.google.android.libraries.navigation.internal.aes.g_2.b(logSink);
    this.C = com.google.android.libraries.navigation.internal.aes.g_2.b(metricsProvider);
    // D is the widest node. It takes most holders built above, plus many of the service
    // component's, and ends with the static gk_2.a. Every holder it names must already be assigned
    // at this line. E and R are both built from D.
    this.D = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.q_2(serviceComponent.z, this.b, this.f, this.e, this.g, this.i, this.k, this.r, this.q, serviceComponent.c, serviceComponent.k, serviceComponent.f, serviceComponent.p, serviceComponent.A, serviceComponent.e, serviceComponent.q, serviceComponent.s, this.s, serviceComponent.g, this.j, serviceComponent.w, serviceComponent.d, serviceComponent.j, serviceComponent.x, this.t, serviceComponent.u, serviceComponent.m, serviceComponent.l, serviceComponent.i, serviceComponent.y, serviceComponent.K, serviceComponent.L, serviceComponent.C, serviceComponent.E, this.u, this.w, serviceComponent.D, serviceComponent.B, serviceComponent.M, this.x, this.y, serviceComponent.v, this.z, this.A, this.B, this.C, gk_2.a));
    // E depends on D. F, G, K, S, T and W are each built on E, so E sits between the inputs and
    // the nodes Y finally combines.
    this.E = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.w_2(this.b, this.c, this.e, this.D, serviceComponent.D, serviceComponent.C, this.g, this.i, this.r, this.s, this.q, this.x, serviceComponent.f, serviceComponent.e, serviceComponent.q, serviceComponent.F, serviceComponent.w, serviceComponent.i, serviceComponent.y, serviceComponent.p, serviceComponent.A, serviceComponent.v));
    this.F = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.u_2(this.E));
    this.G = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.r_2(this.E));
    // H is derived from G and then combined with t into I. The wrapped J is shared by L, N and P.
    this.H = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.ad_2(this.G));
    this.I = new com.google.android.libraries.navigation.internal.qx.t_2(this.H, this.t);
    this.J = com.google.android.libraries.navigation.internal.aes.e_2.d(this.I);
    this.K = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.t_2(serviceComponent.A, this.E));
    // Besides G, J and K, L also takes serviceComponent.N, the only place that holder is used in
    // this class.
    this.L = new com.google.android.libraries.navigation.internal.qu.d_2(this.G, this.J, this.K, serviceComponent.N);
    this.M = com.google.android.libraries.navigation.internal.aes.e_2.d(this.L);
    this.N = new com.google.android.libraries.navigation.internal.qw.g_2(this.M, this.J);
    this.O = com.google.android.libraries.navigation.internal.aes.e_2.d(this.N);
    this.P = new com.google.android.libraries.navigation.internal.qs.b_2(this.F, this.J);
    this.Q = com.google.android.libraries.navigation.internal.aes.e_2.d(this.P);
    this.R = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.p_2(this.D));
    this.S = com.google.android.libraries.navigation.internal.aes.e_2.d(new x_2(serviceComponent.g, this.E));
    this.T = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.s_2(this.E));
    this.U = new com.google.android.libraries.navigation.internal.qv.b_2(this.T, this.y);
    this.V = com.google.android.libraries.navigation.internal.aes.e_2.d(this.U);
    this.W = new com.google.android.libraries.navigation.internal.qt.b_2(this.R, this.E);
    this.X = com.google.android.libraries.navigation.internal.aes.e_2.d(this.W);
    // Y must be built last because it takes eighteen holders from across the network. These
    // include the wrapped e and i rather than the bare d and h.
    this.Y = com.google.android.libraries.navigation.internal.aes.e_2.d(new com.google.android.libraries.navigation.internal.ph.d_2(this.E, this.F, this.r, this.j, this.y, this.q, this.O, this.Q, this.g, this.R, this.S, this.s, this.i, this.e, this.V, this.X, this.M, this.K));
  }

  @Override
  public final com.google.android.libraries.navigation.internal.oc.b_2 a() {
    // The cast relies on Y's a() yielding an oc.b_2; any other type would raise ClassCastException
    // here. The result is not cached in this class, so each call goes back through Y.
    return (com.google.android.libraries.navigation.internal.oc.b_2) this.Y.a();
  }
}
