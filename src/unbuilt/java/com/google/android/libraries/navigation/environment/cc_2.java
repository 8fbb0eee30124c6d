/*
 * Assembles an ru.j_2 from twenty sources each time a() runs, and wires it to a second engine and
 * an ru.o_2 observer. Most sources are fetched through their a(). The sources in d, e, o, q, r, s
 * and t are instead cast to concrete classes, so the wiring must supply exactly those types.
 * Construction order matters: ru.j_2 is built first, ru.o_2 is then given the finished j_2, and
 * finally j_2's field f is pointed back at the observer, closing the cycle.
 */
package com.google.android.libraries.navigation.environment;

import android.content.Context;

public final class cc_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;
   private final com.google.android.libraries.navigation.internal.afp.a_2 b;
   private final com.google.android.libraries.navigation.internal.afp.a_2 c;
   private final com.google.android.libraries.navigation.internal.afp.a_2 d;
   private final com.google.android.libraries.navigation.internal.afp.a_2 e;
   private final com.google.android.libraries.navigation.internal.afp.a_2 f;
   private final com.google.android.libraries.navigation.internal.afp.a_2 g;
   private final com.google.android.libraries.navigation.internal.afp.a_2 h;
   private final com.google.android.libraries.navigation.internal.afp.a_2 i;
   private final com.google.android.libraries.navigation.internal.afp.a_2 j;
   private final com.google.android.libraries.navigation.internal.afp.a_2 k;
   private final com.google.android.libraries.navigation.internal.afp.a_2 l;
   private final com.google.android.libraries.navigation.internal.afp.a_2 m;
   private final com.google.android.libraries.navigation.internal.afp.a_2 n;
   private final com.google.android.libraries.navigation.internal.afp.a_2 o;
   private final com.google.android.libraries.navigation.internal.afp.a_2 p;
   private final com.google.android.libraries.navigation.internal.afp.a_2 q;
   private final com.google.android.libraries.navigation.internal.afp.a_2 r;
   private final com.google.android.libraries.navigation.internal.afp.a_2 s;
   private final com.google.android.libraries.navigation.internal.afp.a_2 t;

   /**
    * Each parameter lands in the field of the matching position, configSource in a through
    * configSource20 in t. The casts in a() depend on this mapping, so reordering arguments makes
    * them fail.
    */
   public cc_2(com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.afp.a_2 configSource2, com.google.android.libraries.navigation.internal.afp.a_2 configSource3, com.google.android.libraries.navigation.internal.afp.a_2 configSource4, com.google.android.libraries.navigation.internal.afp.a_2 configSource5, com.google.android.libraries.navigation.internal.afp.a_2 configSource6, com.google.android.libraries.navigation.internal.afp.a_2 configSource7, com.google.android.libraries.navigation.internal.afp.a_2 configSource8, com.google.android.libraries.navigation.internal.afp.a_2 configSource9, com.google.android.libraries.navigation.internal.afp.a_2 configSource10, com.google.android.libraries.navigation.internal.afp.a_2 configSource11, com.google.android.libraries.navigation.internal.afp.a_2 configSource12, com.google.android.libraries.navigation.internal.afp.a_2 configSource13, com.google.android.libraries.navigation.internal.afp.a_2 configSource14, com.google.android.libraries.navigation.internal.afp.a_2 configSource15, com.google.android.libraries.navigation.internal.afp.a_2 configSource16, com.google.android.libraries.navigation.internal.afp.a_2 configSource17, com.google.android.libraries.navigation.internal.afp.a_2 configSource18, com.google.android.libraries.navigation.internal.afp.a_2 configSource19, com.google.android.libraries.navigation.internal.afp.a_2 configSource20) {
      this.a = configSource;
      this.b = configSource2;
      this.c = configSource3;
      this.d = configSource4;
      this.e = configSource5;
      this.f = configSource6;
      this.g = configSource7;
      this.h = configSource8;
      this.i = configSource9;
      this.j = configSource10;
      this.k = configSource11;
      this.l = configSource12;
      this.m = configSource13;
      this.n = configSource14;
      this.o = configSource15;
      this.p = configSource16;
      this.q = configSource17;
      this.r = configSource18;
      this.s = configSource19;
      this.t = configSource20;
   }

   @Override
   public final Object a() {
      com.google.android.libraries.navigation.internal.db.a_2 sessionListener = (com.google.android.libraries.navigation.internal.db.a_2)this.a.a();
      com.google.android.libraries.navigation.internal.rk.n_2 routeStore = (com.google.android.libraries.navigation.internal.rk.n_2)this.b.a();
      com.google.android.libraries.navigation.internal.rk.f_2 routeState = (com.google.android.libraries.navigation.internal.rk.f_2)this.c.a();
      // Source d is cast to ne.h_2, whereas source r below is cast to ne.b_2, so these two sources
      // cannot be swapped in the wiring.
      com.google.android.libraries.navigation.internal.zk.bl_2 executor = ((com.google.android.libraries.navigation.internal.ne.h_2)this.d).a();
      // Source e must be a ce_2, so this engine comes from ce_2.c, which calls d() on it before it
      // reaches the ru.j_2 constructor.
      com.google.android.libraries.navigation.internal.vg.g_2 engine = ((ce_2)this.e).a();
      com.google.android.libraries.navigation.internal.rr.a_2 reroutePolicy = (com.google.android.libraries.navigation.internal.rr.a_2)this.f.a();
      com.google.android.libraries.navigation.internal.sa.j_2 muteSettings = (com.google.android.libraries.navigation.internal.sa.j_2)this.g.a();
      com.google.android.libraries.navigation.internal.hr.f_2 settingsStore = (com.google.android.libraries.navigation.internal.hr.f_2)this.h.a();
      com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2)this.i.a();
      com.google.android.libraries.navigation.internal.ry.a_2 routeMonitor = (com.google.android.libraries.navigation.internal.ry.a_2)this.j.a();
      com.google.android.libraries.navigation.internal.ju.n_2 eventDispatcher = (com.google.android.libraries.navigation.internal.ju.n_2)this.k.a();
      com.google.android.libraries.navigation.internal.sa.o_2 promptSettings = (com.google.android.libraries.navigation.internal.sa.o_2)this.l.a();
      com.google.android.libraries.navigation.internal.qh.a_2 listenerRegistry = (com.google.android.libraries.navigation.internal.qh.a_2)this.m.a();
      com.google.android.libraries.navigation.internal.mg.b_2 clock = (com.google.android.libraries.navigation.internal.mg.b_2)this.n.a();
      // The context is read from field a of source o, not produced by a call, so o must be an
      // aes.g_2 that already holds a Context.
      Context contextImpl = (Context)((com.google.android.libraries.navigation.internal.aes.g_2)this.o).a;
      com.google.android.libraries.navigation.internal.fu.a_2 featureConfig = (com.google.android.libraries.navigation.internal.fu.a_2)this.p.a();
      ((ca_2)this.q).a();
      ((com.google.android.libraries.navigation.internal.ne.b_2)this.r).a();
      // Just above, q and r are run only for their effects and their results are dropped. Source s
      // must be an rv.w_2 and source t a gq.j_2.
      com.google.android.libraries.navigation.internal.rv.v_2 requestFactory = ((com.google.android.libraries.navigation.internal.rv.w_2)this.s).a();
      com.google.android.libraries.navigation.internal.gn.h_2 experimentConfig = ((com.google.android.libraries.navigation.internal.gq.j_2)this.t).a();
      // ru.j_2 receives a new ru.m_2 and the experiment config wrapped in bz_2 and passed through
      // yg.bx_2.a. routeMonitor, featureConfig and requestFactory are not given to it; they are
      // used below.
      com.google.android.libraries.navigation.internal.ru.j_2 secondProvider = new com.google.android.libraries.navigation.internal.ru.j_2(sessionListener, routeStore, routeState, executor, engine, new com.google.android.libraries.navigation.internal.ru.m_2(), reroutePolicy, muteSettings, settingsStore, eventBus, eventDispatcher, promptSettings, listenerRegistry, clock, contextImpl, com.google.android.libraries.navigation.internal.yg.bx_2.a(new bz_2(experimentConfig)));
      // A second engine is made from the request factory with a new rv.h_2. These are the same two
      // steps ce_2.c performs, so d() runs before the observer receives the engine.
      com.google.android.libraries.navigation.internal.vg.g_2 engine2 = requestFactory.a(new com.google.android.libraries.navigation.internal.rv.h_2());
      engine2.d();
      // The observer needs the already built ru.j_2, so j_2 cannot receive the observer through
      // its constructor.
      com.google.android.libraries.navigation.internal.ru.o_2 routeObserver = new com.google.android.libraries.navigation.internal.ru.o_2(secondProvider, engine2, contextImpl, featureConfig, routeMonitor);
      // Setting f after construction closes the cycle. Until this assignment, j_2's f holds
      // whatever its constructor left there.
      secondProvider.f = routeObserver;
      // The finished j_2 is returned as Object, so callers must cast it back.
      return secondProvider;
   }
}
