/*
 * Produces an oa.p_2 by passing a shared u.r_2 holder to factoryProvider.e. The holder and the
 * module it was built from live in the static fields b and a of u.p_2, guarded by the u.p_2 class
 * lock, so providers given the same module instance share one holder. The holder only wraps
 * suppliers that call the module's methods later, so building it runs none of them.
 */
package com.google.android.libraries.navigation.environment;

public final class LazyEnvironmentProvider implements com.google.android.libraries.navigation.internal.oa.o_2 {
  public final com.google.android.libraries.navigation.internal.yg.ao_2 factoryProvider;
  public final com.google.android.libraries.navigation.internal.gn.h_2 module;

  public LazyEnvironmentProvider(
      com.google.android.libraries.navigation.internal.yg.ao_2 factoryProvider,
      com.google.android.libraries.navigation.internal.gn.h_2 module) {
    this.factoryProvider = factoryProvider;
    this.module = module;
  }

  @Override
  public com.google.android.libraries.navigation.internal.oa.p_2 a() {
    com.google.android.libraries.navigation.internal.oa.p_2 factory;
    // a and b are read and written only inside this lock here, so a concurrent call of this method
    // never sees a new a paired with an old b.
    synchronized (com.google.android.libraries.navigation.internal.u.p_2.class) {
      com.google.android.libraries.navigation.internal.gn.h_2 cachedModule =
          com.google.android.libraries.navigation.internal.u.p_2.a;
      com.google.android.libraries.navigation.internal.gn.h_2 config = this.module;

      // The shared holder is rebuilt only when the module instance changes.
      if (config != cachedModule) {
        // The comparison is by reference: with modules A, B, A in turn, each call rebuilds because
        // only the last module is remembered, and equal but distinct instances also rebuild.
        // config::g evaluates config at once, so a null module that differs from the cached one
        // throws NullPointerException here, while the lambdas below defer every call until they
        // are invoked.
        com.google.android.libraries.navigation.internal.afp.a_2 pref = config::g;
        com.google.android.libraries.navigation.internal.afp.a_2 exploreLink =
            () -> config.h();
        com.google.android.libraries.navigation.internal.afp.a_2 prefParamsLink =
            () -> config.C();
        com.google.android.libraries.navigation.internal.afp.a_2 profile =
            () -> config.k();
        com.google.android.libraries.navigation.internal.afp.a_2 responseCountLink =
            () -> config.D();
        com.google.android.libraries.navigation.internal.afp.a_2 tileExtension =
            () -> config.b();
        com.google.android.libraries.navigation.internal.afp.a_2 configSource =
            () -> config.w();
        com.google.android.libraries.navigation.internal.afp.a_2 pos =
            () -> config.K();
        com.google.android.libraries.navigation.internal.afp.a_2 errorLabelCount =
            () -> config.L();
        com.google.android.libraries.navigation.internal.afp.a_2 systemHealth =
            () -> config.q();
        com.google.android.libraries.navigation.internal.afp.a_2 newSystemHealthMetricLabels =
            () -> config.P();
        com.google.android.libraries.navigation.internal.afp.a_2 fillErrMessage =
            () -> config.Q();
        com.google.android.libraries.navigation.internal.afp.a_2 papiCsps =
            () -> config.T();
        com.google.android.libraries.navigation.internal.afp.a_2 configHolder =
            () -> config.l();
        com.google.android.libraries.navigation.internal.afp.a_2 paintParamsConfiguration =
            () -> config.m();

        // The arguments follow r_2's parameter order, not the order in which the suppliers were
        // declared; since all of them share one type, swapping any two still compiles but hands
        // the wrong supplier to r_2.
        com.google.android.libraries.navigation.internal.u.r_2 holder =
            new com.google.android.libraries.navigation.internal.u.r_2(
                pref,
                prefParamsLink,
                responseCountLink,
                profile,
                systemHealth,
                papiCsps,
                tileExtension,
                errorLabelCount,
                newSystemHealthMetricLabels,
                fillErrMessage,
                exploreLink,
                pos,
                configHolder,
                paintParamsConfiguration,
                configSource);

        // a is updated only together with b, after the holder is built, so a throwing constructor
        // leaves the previous pair in place.
        com.google.android.libraries.navigation.internal.u.p_2.a = config;
        com.google.android.libraries.navigation.internal.u.p_2.b = holder;
      }

      factory = com.google.android.libraries.navigation.internal.u.p_2.b;
      com.google.android.libraries.navigation.internal.yg.as_2.q(factory);
    }

    // e runs outside the lock, so it may overlap with another call that is rebuilding the holder;
    // its result must be an oa.p_2 or the cast throws ClassCastException.
    return (com.google.android.libraries.navigation.internal.oa.p_2) factoryProvider.e(factory);
  }
}
