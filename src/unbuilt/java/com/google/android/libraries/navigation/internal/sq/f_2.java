/*
 * Factory that resolves ten providers, each cast to a fixed type, and collects the ten objects
 * into one er_2 built with an em_2 builder. Its a() is typed to return er_2, so sq.h_2 and sq.i_2
 * cast their provider to this class and read the set without a further cast. Providers are matched
 * to types by constructor position, and a provider of the wrong kind fails with ClassCastException
 * only when a() runs.
 */
package com.google.android.libraries.navigation.internal.sq;

import com.google.android.libraries.navigation.internal.playback.ce_2;
import com.google.android.libraries.navigation.internal.routing4.ar_2;
import com.google.android.libraries.navigation.internal.routing4.bh_2;
import com.google.android.libraries.navigation.internal.navlog.ah_2;
import com.google.android.libraries.navigation.internal.navlog.u_2;
import com.google.android.libraries.navigation.internal.navlog.x_2;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

public final class f_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
  /**
   * What each provider yields is fixed by its cast in a(), not by its field name: lanesProvider is
   * cast to sl.l_2, roadProvider to playback.ce_2, timeProvider to routing4.ar_2 and
   * locationProvider to navlog.ah_2.
   */
  private final com.google.android.libraries.navigation.internal.afp.a_2 baseServiceProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 routeProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 lanesProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 roadProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 timeProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 locationProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 guidanceStateProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 dataProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 eventProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 resultProvider;

  /**
   * Arguments must come in this order, since each field is cast to one type in a(); swapping two
   * providers compiles but fails when a() runs.
   */
  public f_2(
      com.google.android.libraries.navigation.internal.afp.a_2 baseServiceProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 routeProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 lanesProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 roadProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 timeProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 locationProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 guidanceStateProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 dataProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 eventProvider,
      com.google.android.libraries.navigation.internal.afp.a_2 resultProvider) {
    this.baseServiceProvider = baseServiceProvider;
    this.routeProvider = routeProvider;
    this.lanesProvider = lanesProvider;
    this.roadProvider = roadProvider;
    this.timeProvider = timeProvider;
    this.locationProvider = locationProvider;
    this.guidanceStateProvider = guidanceStateProvider;
    this.dataProvider = dataProvider;
    this.eventProvider = eventProvider;
    this.resultProvider = resultProvider;
  }

  @Override
  public final er_2 a() {
    com.google.android.libraries.geo.navcore.service.base.k_2 baseService =
        (com.google.android.libraries.geo.navcore.service.base.k_2) this.baseServiceProvider.a();
    u_2 routes = (u_2) this.routeProvider.a();
    com.google.android.libraries.navigation.internal.sl.l_2 driveSession =
        (com.google.android.libraries.navigation.internal.sl.l_2) this.lanesProvider.a();
    ce_2 timer = (ce_2) this.roadProvider.a();
    ar_2 options = (ar_2) this.timeProvider.a();
    ah_2 events = (ah_2) this.locationProvider.a();
    // This bh_2 is routing4.bh_2, chosen by the import, not the zk.bh_2 that sq.b_2 uses as a
    // handle.
    bh_2 guidanceStateTracker = (bh_2) this.guidanceStateProvider.a();
    com.google.android.libraries.navigation.internal.di.d_2 display =
        (com.google.android.libraries.navigation.internal.di.d_2) this.dataProvider.a();
    x_2 eventDispatcher = (x_2) this.eventProvider.a();
    com.google.android.libraries.navigation.internal.ss.a_2 clock =
        (com.google.android.libraries.navigation.internal.ss.a_2) this.resultProvider.a();

    // Each of the ten resolved objects is added through h(), in an order different from the fetch
    // order above; g() then builds the er_2.
    em_2 builder = new em_2();
    builder.h(routes);
    builder.h(eventDispatcher);
    builder.h(clock);
    builder.h(baseService);
    builder.h(timer);
    builder.h(guidanceStateTracker);
    builder.h(options);
    builder.h(driveSession);
    builder.h(events);
    builder.h(display);

    er_2 result = builder.g();
    // The built set is passed to aes.j_2.d before it is returned, the same step g_2 and l_2 take
    // on their built sets.
    com.google.android.libraries.navigation.internal.aes.j_2.d(result);
    return result;
  }
}
