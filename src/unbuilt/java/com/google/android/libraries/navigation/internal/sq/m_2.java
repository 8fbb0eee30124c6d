/*
 * Factory that assembles a guidance.impl.a_2 from objects fetched from providers, two fresh vj
 * objects it creates itself, and one provider passed through unresolved. Several providers are
 * cast to specific factory classes (vj.an_2, vj.n_2, vj.f_2, vj.p_2) whose typed a() is called
 * directly, so those providers must be exactly those classes. Constructor arguments are matched by
 * position, and a provider of the wrong kind fails with ClassCastException only when a() runs.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.vj.ag_2;
import com.google.android.libraries.navigation.internal.vj.am_2;
import com.google.android.libraries.navigation.internal.vj.an_2;
import com.google.android.libraries.navigation.internal.vj.v_2;
import com.google.android.libraries.navigation.internal.vj.z_2;

public final class m_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 sessionProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 routeProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 stateProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 clockProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 planProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 lanesProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 timeProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 eventProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 listenerProvider;

  /**
   * What a() reads from each field is set by its cast, not its name: routeProvider yields vj.am_2,
   * clockProvider a guidance.impl.e_2, planProvider a vj.e_2 and timeProvider a vj.v_2.
   */
  public m_2(
      com.google.android.libraries.navigation.internal.afp.a_2 sessionProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 routeProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 stateProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 clockProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 planProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 lanesProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 timeProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 eventProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 listenerProvider) {
    this.sessionProvider = sessionProvider;
    this.routeProvider = routeProvider;
    this.stateProvider = stateProvider;
    this.settingsProvider = settingsProvider;
    this.clockProvider = clockProvider;
    this.planProvider = planProvider;
    this.lanesProvider = lanesProvider;
    this.timeProvider = timeProvider;
    this.eventProvider = eventProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public final Object a() {
    com.google.android.libraries.navigation.internal.go.d_2 database =
        (com.google.android.libraries.navigation.internal.go.d_2) this.sessionProvider.a();
    // routeProvider must be a vj.an_2 and stateProvider a vj.n_2; each typed a() returns its value
    // without a cast.
    am_2 appServices = ((an_2) this.routeProvider).a();
    com.google.android.libraries.navigation.internal.vj.m_2 navigationStateTracker =
        ((com.google.android.libraries.navigation.internal.vj.n_2) this.stateProvider).a();
    // z_2 and ag_2 are not injected: each a() call builds new ones, so two a_2 instances from
    // separate calls never hold the same z_2 or ag_2 object.
    z_2 eventImpl = new z_2();
    com.google.android.libraries.geo.navcore.guidance.impl.e_2 directedGraph =
        (com.google.android.libraries.geo.navcore.guidance.impl.e_2) this.clockProvider.a();
    // planProvider must be a vj.f_2, whose a() returns a vj.e_2.
    com.google.android.libraries.navigation.internal.vj.e_2 navigationController =
        ((com.google.android.libraries.navigation.internal.vj.f_2) this.planProvider).a();
    ag_2 tokenImpl = new ag_2();
    // timeProvider is cast to vj.v_2; the eventProvider call that follows requires that provider
    // to be a vj.p_2 and runs before the a_2 is constructed.
    v_2 findRouteTask = (v_2) this.timeProvider.a();
    ((com.google.android.libraries.navigation.internal.vj.p_2) this.eventProvider).a();
    // The last dependency is handed over as the provider itself, unresolved.
    return new com.google.android.libraries.geo.navcore.guidance.impl.a_2(
        appServices,
        navigationStateTracker,
        eventImpl,
        directedGraph,
        navigationController,
        tokenImpl,
        findRouteTask,
        this.listenerProvider);
  }
}
