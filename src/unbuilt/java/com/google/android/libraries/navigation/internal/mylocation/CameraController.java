/*
 * Holds the state behind the location chevron and decides which drawable, a renderer or a layer,
 * is active. Both are built on first use from the shared chevronResources. Switching to one turns
 * the previous activeLayer off with b(false) and the new one on with b(true). updateRenderer
 * compares mode, chevronActive and mapEngine.B() with what it saw last and either rebuilds the
 * renderer or only pushes new render properties, while updateLayer creates or reconfigures the
 * layer from a config. mapEngine and resources are public fields that the constructor leaves
 * unset, so they must be assigned before either method runs; CameraSettingListener also writes
 * navigating and renderer directly.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.routing.bs_2;
import com.google.android.libraries.navigation.internal.routing.dg_2;
import com.google.android.libraries.navigation.internal.routing.dh_2;
import com.google.android.libraries.navigation.internal.routing.md_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zk.aq_2;

import java.util.concurrent.Executor;

/**
 * Controller for the navigation chevron.
 */
public class CameraController {
  /** Logger */
  private static final com.google.android.libraries.navigation.internal.yk.j_2
      LOGGER = com.google.android.libraries.navigation.internal.yk.j_2.e("com.google.android.libraries.navigation.internal.dw.j");

  public com.google.android.libraries.navigation.internal.nt.h_2 mapEngine;

  /** Android resources. */
  public Resources resources;

  /** Navigation mode. */
  public volatile com.google.android.libraries.navigation.internal.ea.c_2 mode =
      com.google.android.libraries.navigation.internal.ea.c_2.NONE;

  public boolean enabled = false;

  public boolean visible = false;

  public boolean style;

  /** Chevron style tag. */
  public volatile String tag = null;

  /** Whether the custom chevron is suppressed. */
  public volatile boolean chevronSuppressed = false;

  /**
   * Set when custom 3D chevron mode is seen, and cleared once the mode leaves custom 3D. Otherwise
   * it keeps its value.
   */
  boolean chevronActive;

  /**
   * Read only in updateRenderer: when the renderer is rebuilt while chevronActive is true, e() is
   * called on the new renderer and the flag is cleared.
   */
  boolean pendingReset = false;

  /** Passed to the chevron layer. */
  public final bs_2 settings;

  /**
   * Built on first use and replaced whenever updateRenderer rebuilds it; the old one gets d()
   * first.
   */
  volatile com.google.android.libraries.navigation.internal.dy.ad_2 renderer;

  /** The currently active layer or renderer. */
  public volatile com.google.android.libraries.navigation.internal.dy.i_2 activeLayer;

  /**
   * Last mapEngine.B() value seen by updateRenderer; getRenderProperties reads it.
   */
  boolean navigating;

  com.google.android.libraries.navigation.internal.dy.z_2 chevronResources;
  com.google.android.libraries.navigation.internal.dy.ab_2 layer;
  private com.google.android.libraries.navigation.internal.dy.l_2 helper;

  /** Initial detail level used when the layer is created. */
  private int pendingLevel = -1;

  /** Default chevron. */
  final com.google.android.libraries.navigation.internal.ba.c_2 defaultChevron =
      com.google.android.libraries.navigation.internal.ba.c_2.a;

  private final com.google.android.libraries.navigation.internal.abj.m_2 eventBus;
  private final com.google.android.libraries.navigation.internal.abj.i_2 eventHandler;

  public final boolean showCompass;

  public final com.google.android.libraries.navigation.internal.ja.e_2 compassHolder;
  private final com.google.android.libraries.navigation.internal.gc.e_2 bitmapHelper;
  private final com.google.android.libraries.navigation.internal.hr.f_2 preferences;

  /**
   * Builds a new renderer on each call, and only chevronResources is cached. Render properties
   * come from getRenderProperties, so navigating must already hold its new value.
   */
  final com.google.android.libraries.navigation.internal.dy.ad_2 createRenderer() {
    if (chevronResources == null) {
      chevronResources =
          new com.google.android.libraries.navigation.internal.dy.z_2(
              resources,
              this.mapEngine.b().a());
    }
    com.google.android.libraries.navigation.internal.dy.p_2  props = getRenderProperties();
    com.google.android.libraries.navigation.internal.dy.o_2 info =
        new com.google.android.libraries.navigation.internal.dy.o_2(props, chevronResources);
    if (mode == com.google.android.libraries.navigation.internal.ea.c_2.NAVIGATION_CUSTOM_3D_CHEVRON && !chevronSuppressed) {
      // Runs only when preferences.v is true for both bO and bN; it reads bN with a default of 0
      // and overwrites bO before asking routeModel for a model request.
      if (preferences.v(com.google.android.libraries.navigation.internal.hr.aa_2.bO) &&
          preferences.v(com.google.android.libraries.navigation.internal.hr.aa_2.bN)) {
        int optIn = preferences.a(com.google.android.libraries.navigation.internal.hr.aa_2.bN, 0);
        preferences.i(com.google.android.libraries.navigation.internal.hr.aa_2.bO, "");
        dh_2 traffic = appServices.a.b().a.aA;
        for(Object alert : traffic != null ? traffic.b : dh_2.a.b) {
          if (((dg_2) alert).b == optIn) {
            break;
          }
        }
        com.google.android.libraries.navigation.internal.ba.a_2 request =
            (com.google.android.libraries.navigation.internal.ba.a_2) routeModel.f();
        // When routeModel.f() returns null, no model callback is set up.
        if (request != null) {
          mapEngine.b().S().p();
          aq_2 future = request.a();
          ChevronModelCallback callback = new ChevronModelCallback();
          com.google.android.libraries.navigation.internal.xz.c_2.c(future.a, callback, executor);
        }
      }
    }
    com.google.android.libraries.navigation.internal.dy.ad_2 chevronRenderer =
        new com.google.android.libraries.navigation.internal.dy.ad_2(
            resources,
            info,
            style,
            tag,
            enabled,
            mode == com.google.android.libraries.navigation.internal.ea.c_2.NAVIGATION_CUSTOM_3D_CHEVRON ? defaultChevron
                : com.google.android.libraries.navigation.internal.ba.c_2.a,
            this.mapEngine.e,
            compassHolder,
            eventBus,
            executor);
    return chevronRenderer;
  }

  private final com.google.android.libraries.navigation.internal.mg.b_2 eventRegistry;
  /**
   * Picks one of four shared p_2 constants from navigating and showCompass; for example,
   * navigating without compass gives p_2.c. When mapEngine.g.i() is true, it returns a new p_2
   * built from that constant with i set, and the constant itself is not assigned to.
   */
  public final com.google.android.libraries.navigation.internal.dy.p_2 getRenderProperties() {
    com.google.android.libraries.navigation.internal.dy.p_2 props;
    if (navigating) {
      if (showCompass) {
        props = com.google.android.libraries.navigation.internal.dy.p_2.d;
      } else {
        props = com.google.android.libraries.navigation.internal.dy.p_2.c;
      }
    } else if (showCompass) {
      props = com.google.android.libraries.navigation.internal.dy.p_2.b;
    } else {
      props = com.google.android.libraries.navigation.internal.dy.p_2.a;
    }
    if (this.mapEngine.g.i()) {
      com.google.android.libraries.navigation.internal.dy.p_2 p = new com.google.android.libraries.navigation.internal.dy.p_2(props);
      p.i = com.google.android.libraries.navigation.internal.f.c_2.e;
      return p;
    }
    return props;
  }

  public final ao_2 routeModel;
  private final com.google.android.libraries.navigation.internal.bb.a_2 appServices;
  private final com.google.android.libraries.navigation.internal.db.a_2 timerBridge;

  public CameraController(
      bs_2 config,
      com.google.android.libraries.navigation.internal.abj.m_2 bus,
      com.google.android.libraries.navigation.internal.abj.i_2 handler,
      com.google.android.libraries.navigation.internal.go.d_2 info,
      com.google.android.libraries.navigation.internal.ja.e_2 compass,
      com.google.android.libraries.navigation.internal.gc.e_2 helper,
      com.google.android.libraries.navigation.internal.hr.f_2 prefs,
      ao_2 model,
      com.google.android.libraries.navigation.internal.bb.a_2 app,
      Executor exec,
      com.google.android.libraries.navigation.internal.mg.b_2 clock,
      com.google.android.libraries.navigation.internal.aep.a_2 camera,
      com.google.android.libraries.navigation.internal.db.a_2 timer) {
    this.settings = config;
    this.eventBus = bus;
    this.eventHandler = handler;
    // Read once here and stored as a final boolean, so later changes to info are not seen.
    this.showCompass = ((md_2)  info.b()).K;
    this.compassHolder = compass;
    this.bitmapHelper = helper;
    this.preferences = prefs;
    this.routeModel = model;
    this.appServices = app;
    this.executor = exec;
    this.eventRegistry = clock;
    this.viewportState = camera;
    this.timerBridge = timer;
  }

  /**
   * Applies to an existing layer at once and is also kept in pendingLevel, which updateLayer
   * passes when it first creates the layer; the value is -1 until set.
   */
  public final void setDetailLevel(int detailLevel) {
    if (layer != null) {
      layer.b.c.d = detailLevel;
    }
    pendingLevel = detailLevel;
  }

  public final com.google.android.libraries.navigation.internal.aep.a_2 viewportState;

  /**
   * Returns true only when the layer becomes the active one; it is switched on with b(true) on
   * every call, even when it is already active.
   */
  final boolean updateLayer(com.google.android.libraries.navigation.internal.ea.b_2 config) {
    if (layer == null) {
      // Create the layer.
      if (chevronResources == null) {
        chevronResources = new com.google.android.libraries.navigation.internal.dy.z_2(resources, mapEngine.b().a());
      }
      if (helper == null) {
        helper = new com.google.android.libraries.navigation.internal.dy.l_2(chevronResources);
      }
      layer =
        new com.google.android.libraries.navigation.internal.dy.ab_2(
          settings,
          mapEngine.e,
          compassHolder,
          resources,
          helper,
          mapEngine.A(com.google.android.libraries.navigation.internal.nu.h_2.SATELLITE),
          pendingLevel,
          bitmapHelper,
          preferences,
          config,
          showCompass,
          executor);
    } else {
      // An existing layer is reconfigured only when config.t differs from layer.d(), and the
      // config reference is swapped under the layer's monitor.
      if (config.t != layer.d()) {
        layer.a.a.d(layer.e, config.u);
        layer.a.a.d(layer.g, config.w);
        layer.a.a.d(layer.f, config.z);
        layer.e.e = config.v;
        layer.g.e = config.x;
        layer.b.c.b = config.y;
        layer.h = com.google.android.libraries.navigation.internal.dy.ab_2.e(config.t);
        synchronized (layer) {
          layer.d = config;
        }
      }
    }
    layer.b(true);
    // Make it the active layer if needed.
    if (activeLayer == layer) {
      return false;
    };
    // The previous active drawable, which may be the renderer, is switched off before the layer
    // replaces it.
    if (activeLayer != null) {
      activeLayer.b(false);
    }
    activeLayer = layer;
    return true;
  }

  /**
   * Returns true if the active layer changed.
   */
  public final boolean updateRenderer() {
    // Volatile mode is read once for the checks in this method; createRenderer reads it again.
    com.google.android.libraries.navigation.internal.ea.c_2 currentMode = mode;
    boolean chevron = currentMode == com.google.android.libraries.navigation.internal.ea.c_2.NAVIGATION_CUSTOM_3D_CHEVRON;
    boolean props;
    // navigating is refreshed before any createRenderer call, so a rebuilt renderer picks up the
    // new value; a change on its own only pushes properties to the existing renderer.
    if (navigating != mapEngine.B()) {
      navigating = mapEngine.B();
      props = true;
    } else {
      props = false;
    }

    boolean prefs = chevronActive;
    // The renderer is rebuilt once whenever custom-chevron mode disagrees with chevronActive.
    if (chevron != prefs) {
      chevronActive = chevron;
      prefs = true;
    }
    else {
      prefs = false;
    }

    boolean local = renderer == null;
    // A first build has already updated chevronActive above, so it does not cause a second rebuild
    // on the next call.
    if (local) {
      renderer = createRenderer();
    } else if (prefs) {
      renderer.d();
      renderer = createRenderer();
      if (pendingReset && chevronActive) {
        com.google.android.libraries.navigation.internal.dy.ad_2 r = renderer;
        as_2.q(r);
        r.e();
        pendingReset = false;
      }
    } else if (props) {
      renderer.f(getRenderProperties());
    }

    // True when activeLayer was the layer, null or a renderer that was just replaced; the current
    // renderer is switched on every time.
    boolean reallyTemporal = activeLayer != renderer;
    com.google.android.libraries.navigation.internal.dy.ad_2 r = renderer;
    as_2.q(r);
    if (activeLayer != null && activeLayer != r) {
      activeLayer.b(false);
    }
    activeLayer = r;
    activeLayer.b(true);
    return reallyTemporal;
  }

  /**
   * Shared with the renderer, the layer and the chevron model request.
   */
  public final Executor executor;
}
