/*
 * Supplies the parts of a navigation map through seven overridden factory methods, four of which
 * take their collaborators from the environment in field a. Their types line up: the layer object
 * made by b and the session type made by g are parameters of f, and the route controller made by f
 * is a parameter of c. Methods c and g also hand the controllers they build to the NavigationView
 * reached through field f whenever that reference still yields a view. Method e builds the
 * environment component and keeps the object it provides in field b.
 */
package com.google.android.libraries.navigation.internal.wi;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.libraries.navigation.NavigationView;
import com.google.android.libraries.navigation.internal.datastore.hy_2;
import com.google.android.libraries.navigation.internal.datastore.ih_2;
import com.google.android.libraries.navigation.internal.aes.j_2;

import java.util.concurrent.Executor;

public final class an_2 extends com.google.android.libraries.navigation.internal.aaq.ba_2
    implements com.google.android.libraries.navigation.internal.aal.cp_2 {
  /**
   * Environment shared by a, e, f and g; a returns it unchanged, and g reads its executor, event
   * bus, scheduler and camera settings.
   */
  public final com.google.android.libraries.navigation.environment.ad_2 a;
  private final dg_2 d;
  private final ai_2 e;
  /**
   * Null until e assigns it from the component it builds; e checks that it is still null before
   * assigning.
   */
  public com.google.android.libraries.navigation.internal.oc.b_2 b;
  private final am_2 f;

  public an_2(com.google.android.libraries.navigation.environment.ad_2 navEnvironment, dg_2 stateProvider, ai_2 layerFactory, am_2 viewRef) {
    this.a = navEnvironment;
    this.d = stateProvider;
    this.e = layerFactory;
    this.f = viewRef;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.oj.h_2 a(com.google.android.libraries.navigation.internal.aal.bf_2 host,
      com.google.android.libraries.navigation.internal.aal.n_2 options, hy_2 markerMetrics) {
    // All three arguments are ignored; every caller gets the same environment object.
    return this.a;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.bt_2 b(Context context,
      com.google.android.libraries.navigation.internal.nd.a_2 scheduler,
      com.google.android.libraries.navigation.internal.ja.e_2 eventBus,
      com.google.android.libraries.navigation.internal.aal.ad_2 observers,
      com.google.android.libraries.navigation.internal.nt.h_2 overlayController, float scale) {
    // A new layer object is built on each call from the stored factory; the context, scheduler,
    // bus, observers, overlay controller and scale are not used.
    return new aj_2(this.e);
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.by c(com.google.android.libraries.navigation.internal.aal.ag_2 surface,
      com.google.android.libraries.navigation.internal.aal.ad_2 observers,
      com.google.android.libraries.navigation.internal.aal.bt_2 layers,
      com.google.android.libraries.navigation.internal.aal.fj_2 routeController) {
    dg_2 stateProvider = this.d;
    ak_2 mapController = new ak_2(surface, observers, layers, routeController, stateProvider);
    // The stored am_2 must actually be an ar_2, otherwise this cast throws ClassCastException.
    com.google.android.libraries.navigation.ar_2 weakAssignmentAdapter = (com.google.android.libraries.navigation.ar_2) this.f;
    NavigationView navigationView = (NavigationView) weakAssignmentAdapter.a.get();
    // When the reference no longer yields a view, the controller is still returned but no view
    // field is set.
    if (navigationView != null) {
      navigationView.h = mapController;
    }
    return mapController;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.dq_2 d(Context context, ih_2 preferences) {
    // Arguments are ignored and the same static instance is returned each time.
    return fc_2.a;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.ef_2 e(com.google.android.libraries.navigation.internal.oj.h_2 environment,
      com.google.android.libraries.navigation.internal.aar.as_2 settings, String name, Integer number, boolean enabled, boolean active,
      com.google.android.libraries.navigation.internal.vi.e_2 networkTracker,
      com.google.android.libraries.navigation.internal.aal.bf_2 host) {
    // The environment hands out a builder whose fields are filled here before the component is
    // constructed from them.
    com.google.android.libraries.navigation.environment.h_2 builder = this.a.bq();
    builder.b = settings;
    builder.c = name;
    builder.d = number;
    builder.f = active;
    // The host is checked through j_2.b before it is stored, then each builder field except d is
    // checked against its expected class through j_2.a.
    j_2.b(host);
    builder.g = host;
    builder.e = enabled;
    j_2.a(builder.b, com.google.android.libraries.navigation.internal.pa.j_2.class);
    j_2.a(builder.c, String.class);
    j_2.a(builder.e, Boolean.class);
    j_2.a(builder.f, Boolean.class);
    j_2.a(builder.g, com.google.android.libraries.navigation.internal.aal.bf_2.class);
    com.google.android.libraries.navigation.environment.l_2 parent = builder.a;
    // The component takes the builder's parent a plus the six values set above, in the order b, c,
    // d, e, f, g.
    com.google.android.libraries.navigation.environment.i_2 component = new com.google.android.libraries.navigation.environment.i_2(parent, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g);
    // The condition given to this check is that b has not been assigned yet, so it is evaluated
    // before the assignment below.
    com.google.android.libraries.navigation.internal.yg.as_2.k(this.b == null);
    this.b = (com.google.android.libraries.navigation.internal.oc.b_2) component.a.a();
    return component;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.fj_2 f(com.google.android.libraries.navigation.internal.aal.bf_2 host,
      com.google.android.libraries.navigation.internal.aal.ad_2 observers,
      com.google.android.libraries.navigation.internal.aal.fh_2 callbacks,
      com.google.android.libraries.navigation.internal.aal.fl_2 mapSession,
      com.google.android.libraries.navigation.internal.lv.o_2 mapViewListener, hy_2 markerMetrics,
      com.google.android.libraries.navigation.internal.yg.bs_2 listeners,
      com.google.android.libraries.navigation.internal.aal.bt_2 layers) {
    com.google.android.libraries.navigation.environment.ad_2 navEnvironment = this.a;
    at_2 navigationRouteController = new at_2(host, observers, callbacks, mapSession, mapViewListener, markerMetrics, listeners, layers, navEnvironment);
    return navigationRouteController;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.aal.fl_2 g(com.google.android.libraries.navigation.internal.nz.x_2 mapEventBus,
      com.google.android.libraries.navigation.internal.aal.bf_2 host,
      com.google.android.libraries.navigation.internal.aaq.al_2 layout,
      com.google.android.libraries.navigation.internal.ob.h_2 pathSampler,
      com.google.android.libraries.navigation.internal.aal.ad_2 observers,
      com.google.android.libraries.navigation.internal.nu.f_2 mapRenderer,
      com.google.android.libraries.navigation.internal.ov.s_2 messageWriter) {
    // Camera limits combine the host's display metrics with the scale taken from the environment's
    // camera settings, and the gesture tracker is built on those limits.
    DisplayMetrics displayMetrics = host.a.getResources().getDisplayMetrics();
    com.google.android.libraries.navigation.internal.oa.b_2 cameraConfigSettings = (com.google.android.libraries.navigation.internal.oa.b_2) this.a.H().a();
    float cameraScale = cameraConfigSettings.a;
    com.google.android.libraries.navigation.internal.oo.m_2 cameraConstraints = new com.google.android.libraries.navigation.internal.oo.m_2(displayMetrics, cameraScale);
    com.google.android.libraries.navigation.internal.oo.i_2 gestureStateTracker = new com.google.android.libraries.navigation.internal.oo.i_2(cameraConstraints);
    Executor executor = this.a.aQ();
    com.google.android.libraries.navigation.internal.ja.e_2 eventBus = this.a.B();
    com.google.android.libraries.navigation.internal.nd.a_2 scheduler = this.a.G();
    com.google.android.libraries.navigation.internal.dx.f_2 modeController = this.a.ai();
    com.google.android.libraries.navigation.internal.db.a_2 sessionListener = this.a.ah();
    // The context provider is built around this factory and wrapped by ge.a_2.b before reaching
    // the controller.
    al_2 contextProvider = new al_2(this);
    as_2 navigationController = new as_2(executor, messageWriter, eventBus, scheduler, modeController, sessionListener, mapRenderer, gestureStateTracker, observers,
        com.google.android.libraries.navigation.internal.ge.a_2.b(contextProvider));
    com.google.android.libraries.navigation.ar_2 weakAssignmentAdapter = (com.google.android.libraries.navigation.ar_2) this.f;
    NavigationView navigationView = (NavigationView) weakAssignmentAdapter.a.get();
    if (navigationView != null) {
      navigationView.g = navigationController;
    }
    // Callers get the controller behind an av_2 session wrapper, while the view, when present,
    // receives the controller itself.
    av_2 controllerDelegate = new av_2(navigationController);
    return controllerDelegate;
  }

}
