/*
 * Wires a map view together. The constructor keeps the host, the start options and a gesture
 * wrapper. create() pulls collaborators from the host, which is itself the component, and from the
 * second component that host.a() returns. From these it builds a map config, an entity renderer, a
 * route tracker, a primary renderer, a location renderer and a large gi_2, then a presenter around
 * them and a loader whose a() it calls at once. The presenter, renderer, renderState, loader and
 * listenerRegistry fields stay null until create() runs, and create() also writes static providers
 * into qo.c_2.
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.libraries.geo.mapcore.api.model.ba_2;
import com.google.android.libraries.geo.mapcore.api.model.r_2;
import com.google.android.libraries.geo.mapcore.renderer.ax_2;
import com.google.android.libraries.navigation.internal.injection.dd_2;
import com.google.android.libraries.navigation.internal.routeproto2.an_2;
import com.google.android.libraries.navigation.internal.account.a_2;
import com.google.android.libraries.navigation.internal.config.p_2;
import com.google.android.libraries.navigation.internal.startup3.v_2;
import com.google.android.libraries.navigation.internal.sessions.n_2;
import com.google.android.libraries.navigation.internal.kc.d_2;
import com.google.android.libraries.navigation.internal.kh.b_2;
import com.google.android.libraries.navigation.internal.mapui.m_2;
import com.google.android.libraries.navigation.internal.ov.s_2;
import com.google.android.libraries.navigation.internal.gesture2.j_2;
import com.google.android.libraries.navigation.internal.proto.bh_2;
import com.google.android.libraries.navigation.internal.proto.gi_2;
import com.google.android.libraries.navigation.internal.proto.gn_2;
import com.google.android.libraries.navigation.internal.pf.k_2;
import com.google.android.libraries.navigation.internal.pf.y_2;
import com.google.android.libraries.navigation.internal.styling2.cm_2;
import com.google.android.libraries.navigation.internal.styling2.x_2;
import com.google.android.libraries.navigation.internal.routeoverlay.ai_2;
import com.google.android.libraries.navigation.internal.cache.ce_2;
import com.google.android.libraries.navigation.internal.routerender.l_2;
import com.google.android.libraries.navigation.internal.v.c_2;
import com.google.android.libraries.navigation.internal.vi.e_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bw_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

import java.util.concurrent.Executor;

/** Builds the map's rendering components from the dependencies its host supplies. */
public final class MapController {

  /**
   * One s_2 per controller, shared by the comparer built in the constructor and by gi_2 and the
   * presenter built in create().
   */
  public final s_2 store;
  public final MapHost host;
  /**
   * May be null, in which case create() substitutes the default coordinates below.
   */
  private final bs_2 initialLocation;

  // Set by create()
  private com.google.android.libraries.navigation.internal.nt.h_2 presenter = null;
  public c_2 loader = null;
  public ce_2 renderState = null;
  private com.google.android.libraries.navigation.internal.nu.f_2 renderer = null;

  /**
   * Assigned from component.v() in create(); the same accessor is called again for the location
   * provider and the renderer, so each gets its own call's result.
   */
  public a_2 listenerRegistry = null;

  /**
   * Used only when initialLocation is null: create() wraps them as new r_2(47.6062, -122.3321)
   * inside a bw_2.
   */
  private final double defaultLat = 47.6062;
  private final double defaultLng = -122.3321;

  private String label = null;
  private Integer index = null;
  private boolean featureEnabled = false;
  /**
   * When true, create() calls c() on the map config builder before building it; when false the
   * builder is left as m_2.g() returned it.
   */
  private final boolean tilesEnabled;
  private final e_2 config;

  /**
   * Built once per controller and handed to gi_2 on every create() call.
   */
  private final com.google.android.libraries.navigation.internal.pa.g_2 wrapper;
  public MapController(
      MapHost host,
      j_2 gestureController,
      l_2 locationComparer,
      bs_2 initialLocation,
      String label,
      Integer index,
      boolean featureEnabled,
      boolean tilesEnabled,
      e_2 config) {
    this.host = host;
    // Must exist before the wrapper is built, since a supplied comparer receives it through
    // a(store).
    store = new s_2();
    // Falls back to the default implementation when no comparer is given.
    wrapper = new com.google.android.libraries.navigation.internal.pa.g_2(
        gestureController,
        locationComparer != null
            ? locationComparer.a(store)
            : new com.google.android.libraries.navigation.internal.pa.a_2());
    this.initialLocation = initialLocation;
    this.label = label;
    this.index = index;
    this.featureEnabled = featureEnabled;
    this.tilesEnabled = tilesEnabled;
    this.config = config;
  }
  /**
   * Reads the field once into a local, passes it to as_2.q and returns it; the field is null until
   * create() assigns it after building the presenter.
   */
  public com.google.android.libraries.navigation.internal.nt.h_2 getPresenter() {
    com.google.android.libraries.navigation.internal.nt.h_2 p = this.presenter;
    as_2.q(p);
    return p;
  }

  /**
   * Same pattern as getPresenter(); create() itself calls this twice, after renderer has been set.
   */
  public com.google.android.libraries.navigation.internal.nu.f_2 getRenderer() {
    com.google.android.libraries.navigation.internal.nu.f_2 r = this.renderer;
    as_2.q(r);
    return r;
  }

  /**
   * Each call reads all collaborators afresh from the host and rebuilds every component, replacing
   * the presenter, renderer, renderState, loader and listenerRegistry fields; the steps are
   * ordered so that each object exists before the ones that take it.
   */
  public void create() {
    // Field values are copied to locals so the label can be defaulted below without changing the
    // field.
    String label = this.label;
    Integer inst = this.index;
    boolean featureEnabled = this.featureEnabled;
    as_2.q(host);
    // No cast is needed because MapHost extends nw.a_2, so the host object itself serves as the
    // component.
    com.google.android.libraries.navigation.internal.nw.a_2 component = host;

    com.google.android.libraries.navigation.internal.hr.f_2 settings = component.z();
    this.listenerRegistry = component.v();
    Context context = component.r();
    Resources resources = component.s();
    // This local shadows the store field; the field is read explicitly as this.store where it is
    // needed later.
    com.google.android.libraries.navigation.internal.gb.f_2 store = component.u();
    b_2 environment = component.E();
    com.google.android.libraries.navigation.internal.mg.b_2 looper = component.F();
    com.google.android.libraries.navigation.internal.nd.a_2 mircosec = component.G();
    d_2 callbackFactoryFactory = component.D();
    com.google.android.libraries.navigation.internal.ja.e_2 eventBus = component.B();
    com.google.android.libraries.navigation.internal.do_.c_2 taskQueue = component.t();
    n_2 eventDispatcher = component.C();
    p_2 configListener = component.w();
    bl_2 sharedExecutor = component.Q();
    bl_2 overlayExecutor = component.T();
    bl_2 tileExecutor = component.S();
    Executor executor = component.ac();
    bl_2 auxiliaryExecutor = component.R();

    com.google.android.libraries.navigation.internal.nv.a_2 appComponent = this.host.a();
    com.google.android.libraries.navigation.internal.ps.d_2 service = appComponent.j();
    com.google.android.libraries.navigation.internal.ot.e_2 tports = appComponent.h();
    cm_2 cm = appComponent.l();
    // Shares the component's providers through static fields.
    com.google.android.libraries.navigation.internal.qo.c_2.b = component.N();
    // These are static assignments, so a later create() on any MapController replaces the
    // providers set here for all of them.
    com.google.android.libraries.navigation.internal.qo.c_2.c = component.K();
    com.google.android.libraries.navigation.internal.qo.c_2.d = component.P();
    com.google.android.libraries.navigation.internal.qo.c_2.e = component.L();
    com.google.android.libraries.navigation.internal.qo.c_2.f = component.O();
    com.google.android.libraries.navigation.internal.qo.c_2.g = component.M();
    v_2 stop = component.A();

    com.google.android.libraries.navigation.internal.nu.l_2 mapConfig = m_2.g();
    if (tilesEnabled) {
      mapConfig.c();
    }
    bh_2 typeFilter = new bh_2();
    ((com.google.android.libraries.navigation.internal.nu.c_2) mapConfig).b = typeFilter;
    m_2 m = mapConfig.b();

    com.google.android.libraries.navigation.internal.qg.a_2 pauseReason =
        new com.google.android.libraries.navigation.internal.qg.a_2();

    // The method reference component.H()::b evaluates H() now and binds b to that result;
    // entityRenderer is later shared by the route tracker and three ge.a_2 wrappers.
    ax_2 entityRenderer = new ax_2(
          context,
          environment,
          component.G(),
          component.H()::b,
          resources);

    bs_2 serviceSupplier = service.q();
    com.google.android.libraries.navigation.internal.qm.h_2 routeLineRenderer = service.o();
    x_2 styler = service.k();
    ce_2 renderState = service.n();
    // Kept on the field as well as passed to gi_2, so both share the same ce_2.
    this.renderState = renderState;

    // The same callbackFactory goes to the route tracker and to gi_2, so a listener registered
    // here applies to both.
    com.google.android.libraries.navigation.internal.kc.c_2 callbackFactory =
        callbackFactoryFactory.a(com.google.android.libraries.navigation.internal.kc.b_2.a);
    dd_2 androidCallbacks = this.host.d();
    // With no listener from the host, the callback factory is left without a forwarding adapter.
    if (androidCallbacks != null) {
      callbackFactory.a(
          new ForwardingListener(androidCallbacks));
    }

    // The lambda defers component.W() until the supplier is invoked, rather than reading it now.
    com.google.android.libraries.navigation.internal.aep.a_2 zoomTableSupplier = () -> component.W();
    ai_2 routeTracker = new ai_2(
        resources,
        context,
        looper,
        mircosec,
        entityRenderer,
        cm,
        callbackFactory,
        overlayExecutor,
        eventBus,
        environment,
        zoomTableSupplier,
        component.J());

    k_2 keyTable = new k_2();
    y_2 adapter = new y_2(keyTable);
    com.google.android.libraries.navigation.internal.ge.a_2 rendererSupplier =
        com.google.android.libraries.navigation.internal.ge.a_2.c(entityRenderer);
    gn_2 fontData = new gn_2(rendererSupplier);

    // Used directly by gi_2 and the presenter, and through a ge.a_2 wrapper by the location
    // renderer.
    com.google.android.libraries.navigation.internal.pq.k_2 renderer2 =
        new com.google.android.libraries.navigation.internal.pq.k_2(
          environment,
          com.google.android.libraries.navigation.internal.kj.a_2.PRIMARY_MAP,
          null,
          config);

    bs_2 location = this.initialLocation;
    if (location == null) {
      // Defaults to a fixed location when none was given.
      location = new bw_2(new r_2(defaultLat, defaultLng));
    }

    com.google.android.libraries.navigation.internal.or.b_2 locationProvider =
        new com.google.android.libraries.navigation.internal.or.b_2(
        looper,
        component.v(),
        null,
        () -> component.Y(),
        settings,
        eventDispatcher,
        sharedExecutor);

    // Receives the resolved location, so it always gets a non-null bs_2 once the default above has
    // been applied.
    com.google.android.libraries.navigation.internal.nt.c_2 renderer0 =
        new com.google.android.libraries.navigation.internal.nt.c_2(
          location,
          locationProvider,
          environment,
          com.google.android.libraries.navigation.internal.ge.a_2.c(renderer2),
          () -> component.Z(),
          component.v(),
          settings,
          eventDispatcher,
          sharedExecutor);

    // Must be set here, before the getRenderer() calls below, which pass it through as_2.q.
    this.renderer = renderer0;

    // host.e() runs once per create(), after the renderer is stored and before gi_2 and the
    // presenter are built.
    host.e();

    // Only the local changes; the label field stays null, while gi_2 receives the empty string.
    if (label == null) {
      label = "";
    }

    an_2 tileType = an_2.GMM_VECTOR_TRAFFIC_V2;
    com.google.android.libraries.navigation.internal.ge.a_2 rendererLateBindingSupplier = com.google.android.libraries.navigation.internal.ge.a_2.c(entityRenderer);
    com.google.android.libraries.navigation.internal.ge.a_2 routeTrackerSupplier = com.google.android.libraries.navigation.internal.ge.a_2.c(routeTracker);
    com.google.android.libraries.navigation.internal.ge.a_2 supplierOfSupplier = com.google.android.libraries.navigation.internal.ge.a_2.c(getRenderer());
    com.google.android.libraries.navigation.internal.oa.p_2 tm3Config = component.H();
    com.google.android.libraries.navigation.internal.oz.c_2 bitmapCache = appComponent.i();
    // The s_2 field, distinct from the gb.f_2 local named store that gi_2 also receives.
    s_2 caches = this.store;
    com.google.android.libraries.navigation.internal.oz.a_2 bitmapRegistry = new com.google.android.libraries.navigation.internal.oz.a_2();
    com.google.android.libraries.navigation.internal.qo.a_2 cacheStore = appComponent.p();
    // Bound to this stop instance; gi_2 receives both the object and this method reference.
    com.google.android.libraries.navigation.internal.nu.r_2 stopCallback = stop::a;
    // c() runs on the component's oa.p_2 before gi_2 receives it as tm3Config; H() is called again
    // here rather than reusing tm3Config.
    component.H().c();
    com.google.android.libraries.navigation.internal.qq.e_2 dispatcherState =
        new com.google.android.libraries.navigation.internal.qq.e_2(eventDispatcher);
    ba_2 viewport = appComponent.g();
    // Takes context twice, and takes index unchanged, so it may get null, since index is an
    // Integer passed straight from the constructor.
    gi_2 go = new gi_2(
        label,
        inst,
        resources,
        styler,
        m,
        context,
        adapter,
        tileType,
        rendererLateBindingSupplier,
        fontData,
        routeTrackerSupplier,
        supplierOfSupplier,
        renderer2,
        context,
        store,
        environment,
        tm3Config, bitmapCache, looper, configListener, mircosec, caches, eventBus, callbackFactory, service, settings, taskQueue, routeLineRenderer, bitmapRegistry,
        cacheStore,
        stop,
        overlayExecutor,
        sharedExecutor,
        tileExecutor,
        executor,
        auxiliaryExecutor,
        renderState,
        tports,
        cm,
        this.wrapper,
        serviceSupplier,
        stopCallback,
        pauseReason,
        dispatcherState,
        viewport,
        featureEnabled
    );

    com.google.android.libraries.navigation.internal.ge.a_2 s3Producer = com.google.android.libraries.navigation.internal.ge.a_2.c(go);
    com.google.android.libraries.navigation.internal.pm.c_2 featureSupport = com.google.android.libraries.navigation.internal.pm.c_2.PHONES_AND_TABLETS;

    com.google.android.libraries.navigation.internal.ge.a_2 instanceA = com.google.android.libraries.navigation.internal.ge.a_2.c(entityRenderer);
    com.google.android.libraries.navigation.internal.ge.a_2 instanceB = com.google.android.libraries.navigation.internal.ge.a_2.c(getRenderer());
    s_2 caches2 = this.store;

    // instanceB wraps the same renderer object as supplierOfSupplier, and appComponent.g() is
    // called again for the last argument, as it was for viewport.
    com.google.android.libraries.navigation.internal.nt.h_2 p1 = new com.google.android.libraries.navigation.internal.nt.h_2(
        s3Producer,
        m,
        adapter,
        featureSupport,
        instanceA,
        fontData,
        instanceB,
        caches2,
        renderer2,
        appComponent.m(),
        appComponent.g()
    );
    this.presenter = p1;

    // The loader is built only after presenter is set, and its a() is called immediately.
    c_2 p2 = new c_2(eventBus, p1);
    this.loader = p2;
    p2.a();

    com.google.android.libraries.navigation.internal.nt.h_2 p = this.presenter;
    as_2.q(p);
    Point point = new Point(0, 0);
  }
}
