/*
 * Produces a vg.g_2 engine. a() fetches a route tag, runs sources b and d for their effects, and
 * passes the tag, with a factory from source e, to the static c(). c() asks the factory for an
 * engine and calls d() on it before returning. cc_2 relies on this through its e source.
 */
package com.google.android.libraries.navigation.environment;

public final class ce_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
   private final com.google.android.libraries.navigation.internal.afp.a_2 a;
   private final com.google.android.libraries.navigation.internal.afp.a_2 b;
   private final com.google.android.libraries.navigation.internal.afp.a_2 c;
   private final com.google.android.libraries.navigation.internal.afp.a_2 d;
   private final com.google.android.libraries.navigation.internal.afp.a_2 e;

   public ce_2(com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.afp.a_2 configSource2, com.google.android.libraries.navigation.internal.afp.a_2 configSource3, com.google.android.libraries.navigation.internal.afp.a_2 configSource4, com.google.android.libraries.navigation.internal.afp.a_2 configSource5) {
      this.a = configSource;
      this.b = configSource2;
      this.c = configSource3;
      this.d = configSource4;
      this.e = configSource5;
   }

   public static com.google.android.libraries.navigation.internal.vg.g_2 c(com.google.android.libraries.navigation.internal.vg.e_2 routeTag, com.google.android.libraries.navigation.internal.rv.v_2 requestFactory) {
      com.google.android.libraries.navigation.internal.vg.g_2 engine = requestFactory.a(routeTag);
      // d() runs before the engine is handed out, so every caller of c() receives an engine that
      // has already had d() applied. cc_2 repeats this pair of steps for its second engine.
      engine.d();
      return engine;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.vg.g_2 a() {
      com.google.android.libraries.navigation.internal.vg.e_2 routeTag = (com.google.android.libraries.navigation.internal.vg.e_2)this.a.a();
      ((ca_2)this.b).a();
      com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2)this.c.a();
      ((com.google.android.libraries.navigation.internal.ne.b_2)this.d).a();
      // Source e is cast, not called, so it must be an rv.w_2; its a() supplies the factory.
      com.google.android.libraries.navigation.internal.rv.w_2 requestFactoryProvider = (com.google.android.libraries.navigation.internal.rv.w_2)this.e;
      return c(routeTag, requestFactoryProvider.a());
   }
}
