/*
 * Factory that collects the services set from an sq.f_2, two Sets read from aes.g_2 providers and
 * five single objects into one er_2, then returns it wrapped in a new t_2 as an sf.b_2. It follows
 * sq.h_2 with more inputs; each provider is cast to a fixed type in a(), so a provider of the
 * wrong kind fails only when a() runs.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.routing4.af_2;
import com.google.android.libraries.navigation.internal.routing4.al_2;
import com.google.android.libraries.navigation.internal.routing4.bc_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Set;

public final class i_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 stateProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 hostProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 setProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 hostSetProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 servicesProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 optionsProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 routeProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 planProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 themeProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 extrasProvider;

  /**
   * Order matters: the ten providers are matched to types by position, and what a() reads from
   * several fields differs from their names, e.g. routeProvider yields routing4.al_2, planProvider
   * sl.h_2 and themeProvider routing4.bc_2.
   */
  public i_2(
      com.google.android.libraries.navigation.internal.afp.a_2 stateProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 hostProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 setProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 hostSetProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 servicesProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 optionsProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 routeProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 planProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 themeProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 extrasProvider) {
    this.stateProvider = stateProvider;
    this.hostProvider = hostProvider;
    this.setProvider = setProvider;
    this.hostSetProvider = hostSetProvider;
    this.servicesProvider = servicesProvider;
    this.optionsProvider = optionsProvider;
    this.routeProvider = routeProvider;
    this.planProvider = planProvider;
    this.themeProvider = themeProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.sf.b_2 a() {
    ((com.google.android.libraries.navigation.internal.ne.g_2) this.stateProvider).a();
    com.google.android.libraries.navigation.internal.go.d_2 database =
        (com.google.android.libraries.navigation.internal.go.d_2) this.hostProvider.a();
    // Both setProvider and hostSetProvider must be aes.g_2; their field a is read directly and
    // cast to a raw Set.
    Set set = (Set) ((com.google.android.libraries.navigation.internal.aes.g_2) this.setProvider).a;
    Set hostSet = (Set) ((com.google.android.libraries.navigation.internal.aes.g_2) this.hostSetProvider).a;
    // f_2 here resolves to sq.f_2, whose a() is typed to return er_2.
    er_2 serviceSet = ((f_2) this.servicesProvider).a();
    af_2 options = (af_2) this.optionsProvider.a();
    al_2 theme = (al_2) this.routeProvider.a();
    com.google.android.libraries.navigation.internal.sl.h_2 navigationCoordinator =
        (com.google.android.libraries.navigation.internal.sl.h_2) this.planProvider.a();
    bc_2 extras = (bc_2) this.themeProvider.a();
    // extrasProvider must be a th.b_2, whose typed a() returns th.a_2 without a cast.
    com.google.android.libraries.navigation.internal.th.a_2 extras2 =
        ((com.google.android.libraries.navigation.internal.th.b_2) this.extrasProvider).a();

    // The sl.h_2 object goes in first, then the f_2 set and setProvider's set through j(), four
    // single objects through h(), and hostSetProvider's set last.
    em_2 builder = new em_2();
    builder.h(navigationCoordinator);
    builder.j(serviceSet);
    builder.j(set);
    builder.h(options);
    builder.h(theme);
    builder.h(extras);
    builder.h(extras2);
    builder.j(hostSet);

    // The combined er_2 from g() is handed to t_2, which must be an sf.b_2 subtype for this return
    // to compile.
    return new t_2(builder.g());
  }
}
