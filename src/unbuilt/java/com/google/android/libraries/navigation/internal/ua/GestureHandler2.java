/*
 * Turns map gestures and map-object events into navigation camera and UI actions, and acts only
 * while the feature toggle reports active. A finger-down snapshot of target, tilt and bearing is
 * kept between calls to aA. The next event for which fingerEvent.a() is true compares the camera
 * against that snapshot to choose between calling a.r() and leaving follow mode. Touches on map
 * delegates (b), tilt values (c) and marker, badge and other object events (i) all go to the n_2
 * controller, which is reached by casting the ControllerRef to ControllerHolder.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.routing2.ap_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.cg_2;
import com.google.android.libraries.navigation.internal.ia.aq_2;
import com.google.android.libraries.navigation.internal.jz.ab_2;
import com.google.android.libraries.navigation.internal.ov.ac_2;
import com.google.android.libraries.navigation.internal.ov.ad_2;
import com.google.android.libraries.navigation.internal.ov.ag_2;
import com.google.android.libraries.navigation.internal.ov.ah_2;
import com.google.android.libraries.navigation.internal.controls.bh_2;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

public final class GestureHandler2 implements
        com.google.android.libraries.navigation.internal.ov.q_2,
        com.google.android.libraries.navigation.internal.ov.p_2,
        com.google.android.libraries.navigation.internal.ov.n_2,
        com.google.android.libraries.navigation.internal.ov.o_2,
        com.google.android.libraries.navigation.internal.ow.a_2 {
    /**
     * Tilt, bearing and target captured at FIRST_FINGER_DOWN; null means no snapshot. All three
     * are reset only in the block that needs both target and tilt, so if tilt was null at
     * finger-down the others stay set until the next finger-down overwrites them.
     */
    private Float startTilt = null;
    private Float startBearing = null;
    /**
     * isActive checks this before every handler acts; because it is public and non-final, it can
     * be replaced after construction.
     */
    public FeatureToggle featureToggle;
    /**
     * Must be a ControllerHolder, because every handler casts it to reach the controller.
     */
    public final ControllerRef holder;
    /**
     * Its c() data supplies the u() camera that is used whenever the optional projection is empty.
     */
    private final com.google.android.libraries.navigation.internal.nu.n_2 mapContext;
    private com.google.android.libraries.geo.mapcore.api.model.z_2 targetPoint = null;
    /**
     * When present, it is mapped through ProjectionMapper or ProjectionMapperAlt instead of the
     * map data's camera, so its element must be a qt.a_2 for their casts to succeed.
     */
    private final Optional optionalProjection;
    public final com.google.android.libraries.navigation.internal.ov.s_2 cameraController;
    public final Executor executor;

    public GestureHandler2(FeatureToggle featureToggle, com.google.android.libraries.navigation.internal.nu.n_2 dataProvider, Optional optional, com.google.android.libraries.navigation.internal.ov.s_2 cameraController, Executor executor, ControllerRef controllerRef) {
        this.featureToggle = featureToggle;
        this.mapContext = dataProvider;
        this.optionalProjection = optional;
        this.cameraController = cameraController;
        this.executor = executor;
        this.holder = controllerRef;
    }

    /**
     * Null-safe. A non-null toggle must be a bh_2 because field a is read after the cast; any
     * other FeatureToggle implementation throws ClassCastException.
     */
    public static boolean isActive(FeatureToggle featureToggle) {
        return featureToggle != null && ((bh_2) featureToggle).a;
    }

    @Override
    public final void aA(ac_2 fingerEvent) {
        if (!isActive(featureToggle)) {
            return;
        }
        // The camera read here, at the start of the call, supplies both the finger-down snapshot
        // and the bearing compared at the end.
        com.google.android.libraries.navigation.internal.nu.n_2 dataProvider = this.mapContext;
        Optional optional = this.optionalProjection;
        com.google.android.libraries.navigation.internal.oo.t_2 data = dataProvider.c();
        com.google.android.libraries.navigation.internal.oq.d_2 camera = (com.google.android.libraries.navigation.internal.oq.d_2) optional
                .map(new ProjectionMapperAlt())
                .orElse(data.u());
        // Finger-down only records the snapshot and returns; the controller gets no call.
        if (fingerEvent.a == com.google.android.libraries.navigation.internal.pa.o_2.FIRST_FINGER_DOWN) {
            this.targetPoint = camera.j;
            this.startTilt = camera.m;
            this.startBearing = camera.l;
            return;
        }

        // Events whose a() is false are ignored, and any snapshot is kept.
        if (!fingerEvent.a()) {
            return;
        }

        com.google.android.libraries.geo.mapcore.api.model.z_2 intPoint = this.targetPoint;
        Float tilt = this.startTilt;
        Float bearing = this.startBearing;
        boolean animateToRoute = false;
        // Runs only with both a target and a start tilt. The camera is read again here through
        // ProjectionMapper, separately from the read at the start of the call.
        if (intPoint != null && tilt != null) {
            ControllerRef controllerRef = this.holder;
            Optional optional2 = this.optionalProjection;
            float floatValue = tilt.floatValue();
            com.google.android.libraries.navigation.internal.oq.d_2 currentCamera = (com.google.android.libraries.navigation.internal.oq.d_2) optional2
                    .map(new ProjectionMapper())
                    .orElse(data.u());
            // Change in tilt since finger-down, passed through l_2.e and made absolute.
            float absDiff = Math.abs(
                    com.google.android.libraries.navigation.internal.hy.l_2.e(currentCamera.m - floatValue));
            // Distance from the finger-down target to the current target, divided by j_2.c(data)
            // and then by data.l(). Example: 100 with divisors 2 and 1 gives 50, which is not
            // under 40, so animateToRoute stays false however small the tilt change is.
            float height = intPoint.h(currentCamera.j)
                           / com.google.android.libraries.navigation.internal.oo.j_2.c(data) / data.l();
            // Both limits must hold. A value of 30 with a tilt change of 10 sets the flag; 30 with
            // a tilt change of 30 does not.
            if (height < 40.0f && absDiff < 25.0f) {
                animateToRoute = true;
            }
            n_2 controller = ((ControllerHolder) controllerRef).controller;
            com.google.android.libraries.navigation.internal.eh.e_2 route = controller.j;
            // With no route the mode handling is skipped, but the snapshot is still cleared below.
            if (route != null) {
                com.google.android.libraries.navigation.internal.tu.g_2 mode = route.c.a;
                com.google.android.libraries.navigation.internal.tu.g_2 freeMvmt = com.google.android.libraries.navigation.internal.tu.g_2.FREE_MOVEMENT;
                // FREE_MOVEMENT leaves the camera alone, and INSPECT_POINT_ON_ROUTE always exits
                // follow mode. Any other mode calls a.r() after a small movement and exits follow
                // mode otherwise.
                if (mode == freeMvmt || mode == com.google.android.libraries.navigation.internal.tu.g_2.INSPECT_POINT_ON_ROUTE) {
                    if (mode != freeMvmt) {
                        controller.m.exitFollowMode();
                    }
                } else if (animateToRoute) {
                    controller.a.r();
                } else {
                    controller.m.exitFollowMode();
                }
            }
            // Once cleared, later events skip this block until the next FIRST_FINGER_DOWN.
            this.targetPoint = null;
            this.startTilt = null;
            this.startBearing = null;
        }
        Float newBearing = camera.l;
        // Runs whether or not the block above ran. It compares the finger-down bearing with the
        // bearing read at the start of this call. Because equals is used, a null new bearing
        // counts as a change and is passed on as null.
        if (bearing != null && !bearing.equals(newBearing)) {
            ControllerRef controllerRef = this.holder;
            Float bearingValue = newBearing;
            n_2 controller = ((ControllerHolder) controllerRef).controller;
            com.google.android.libraries.navigation.internal.eh.e_2 route = controller.j;
            if (route != null) {
                // The bearing is set and a.z() is called before the mode is read, and the mode is
                // read from controller.j after those calls.
                controller.m.setBearing(bearingValue);
                controller.a.z();
                com.google.android.libraries.navigation.internal.tu.g_2 mode = controller.j.c.a;
                // Only modes other than FOLLOWING, INSPECT_POINT_ON_ROUTE and FREE_MOVEMENT exit
                // follow mode here.
                if (mode != com.google.android.libraries.navigation.internal.tu.g_2.FOLLOWING
                    && mode != com.google.android.libraries.navigation.internal.tu.g_2.INSPECT_POINT_ON_ROUTE
                    && mode != com.google.android.libraries.navigation.internal.tu.g_2.FREE_MOVEMENT) {
                    controller.m.exitFollowMode();
                }
            }
        }
    }

    @Override
    public final void b(com.google.android.libraries.navigation.internal.ov.x_2 touchEvent) {
        if (isActive(featureToggle)) {
            ControllerRef controllerRef = this.holder;
            // For an os.d_2 delegate, its a value is wrapped in an sh.p_2 and posted to
            // controller.d whatever controller.b.g.i() returns.
            com.google.android.libraries.navigation.internal.os.b_2 mapDelegate = touchEvent.a;
            n_2 controller = ((ControllerHolder) controllerRef).controller;
            if (mapDelegate instanceof com.google.android.libraries.navigation.internal.os.d_2) {
                com.google.android.libraries.navigation.internal.os.d_2 delegate = (com.google.android.libraries.navigation.internal.os.d_2) mapDelegate;
                com.google.android.libraries.navigation.internal.ja.e_2 eventBus = controller.d;
                com.google.android.libraries.navigation.internal.tj.d_2 target = delegate.a;
                com.google.android.libraries.navigation.internal.sh.p_2 routeWrapper = new com.google.android.libraries.navigation.internal.sh.p_2(target);
                eventBus.a(routeWrapper);
            } else if (!controller.b.g.i()) {
                if (touchEvent.a instanceof com.google.android.libraries.navigation.internal.os.a_2) {
                    throw null;
                }
            }
        }
    }

    @Override
    public final void c(ad_2 zoomEvent) {
        // This runs before the toggle check, so it is called for every event, active or not.
        aq_2.a.f();
        if (isActive(this.featureToggle)) {
            ControllerRef controllerRef = this.holder;
            float zoomLevel = zoomEvent.a;
            n_2 navigationController = ((ControllerHolder) controllerRef).controller;
            com.google.android.libraries.navigation.internal.eh.e_2 recenterController = navigationController.j;
            if (recenterController != null) {
                com.google.android.libraries.navigation.internal.tu.g_2 mode = recenterController.c.a;
                // In a mode outside the three listed, a.D() runs and follow mode is left before
                // the tilt is applied.
                if (mode != com.google.android.libraries.navigation.internal.tu.g_2.FOLLOWING
                    && mode != com.google.android.libraries.navigation.internal.tu.g_2.INSPECT_POINT_ON_ROUTE
                    && mode != com.google.android.libraries.navigation.internal.tu.g_2.FREE_MOVEMENT) {
                    navigationController.a.D();
                    navigationController.m.exitFollowMode();
                }
                // The event's value a is applied as tilt, both to the camera controller and
                // through a.q. For example, 45.0 reaches setTilt and q as the same Float.
                CameraController cameraController = navigationController.m;
                Float valueOf = zoomLevel;
                cameraController.setTilt(valueOf);
                navigationController.a.q(valueOf);
            }
        }
    }

    @Override
    public final void i(com.google.android.libraries.navigation.internal.ov.w_2 mapEvent) {
        // Dispatches on event type. An ah_2 marker is matched against route waypoints, an ag_2
        // posts sm.d_2 when a flag is set, and a z_2 may carry a route to select. Each branch does
        // nothing while the toggle is inactive.
        if (mapEvent instanceof ah_2) {
            ah_2 payloadMapEvent = (ah_2) mapEvent;
            if (isActive(featureToggle)) {
                n_2 controller = ((ControllerHolder) this.holder).controller;
                // Marker events are ignored while controller.b.g.i() is true, when there is no
                // route or navigation info, or when navInfo.d() is false.
                if (!controller.b.g.i()) {
                    com.google.android.libraries.navigation.internal.ub.a_2 route = controller.j;
                    if (route != null) {
                        com.google.android.libraries.navigation.internal.sy.h_2 navInfo = route.h;
                        if (navInfo != null && navInfo.d()) {
                            // The event must carry an nu.p_2 payload; if it does not, handling
                            // ends.
                            com.google.android.libraries.navigation.internal.nu.p_2 markerInfo = (com.google.android.libraries.navigation.internal.nu.p_2) payloadMapEvent.a(com.google.android.libraries.navigation.internal.nu.p_2.class);
                            if (markerInfo != null) {
                                List waypoints = navInfo.c().b.F();
                                Object wpMatchedWithMarker = null;
                                int i = 0;
                                // Linear search for the first waypoint whose n() matches the
                                // marker's e() under r_2.e. If there are duplicates only the first
                                // is used, and an empty list gives no match.
                                while (true) {
                                    if (i >= waypoints.size()) {
                                        break;
                                    }
                                    cg_2 guideUpdate = (cg_2) waypoints.get(i);
                                    if (com.google.android.libraries.geo.mapcore.api.model.r_2.e(markerInfo.e(), guideUpdate.n())) {
                                        wpMatchedWithMarker = guideUpdate;
                                        break;
                                    }
                                    i++;
                                }
                                if (wpMatchedWithMarker != null) {
                                    // A match builds a bp.k_2 callback for the waypoint and passes
                                    // both to the listener.
                                    com.google.android.libraries.navigation.internal.bc.e_2 waypointNavEventHandler = controller.h;
                                    cg_2 guideUpdate2 = (cg_2) wpMatchedWithMarker;
                                    aq_2.a.f();
                                    com.google.android.libraries.navigation.internal.bp.k_2 callback = new com.google.android.libraries.navigation.internal.bp.k_2(((com.google.android.libraries.navigation.internal.bp.l_2) waypointNavEventHandler),
                                            guideUpdate2);
                                    // The listener j is read and called while holding lock i. A
                                    // null listener skips the call, but the controller.e call
                                    // below still runs.
                                    synchronized (((com.google.android.libraries.navigation.internal.bp.l_2) waypointNavEventHandler).i) {
                                        ap_2 listener = ((com.google.android.libraries.navigation.internal.bp.l_2) waypointNavEventHandler).j;
                                        if (listener != null) {
                                            listener.c(guideUpdate2, callback, ((com.google.android.libraries.navigation.internal.bp.l_2) waypointNavEventHandler).f.c());
                                        }
                                    }
                                    // Runs for every matched waypoint, after the lock is released.
                                    controller.e.c().b(ab_2.c(com.google.android.libraries.navigation.internal.aef.j_2.g));
                                }
                            }
                        }
                    }
                }
            }
        } else if (mapEvent instanceof ag_2) {
            if (isActive(this.featureToggle)) {
                final n_2 controller = ((ControllerHolder) this.holder).controller;
                // Flag m of controller.l.a() decides whether an sm.d_2 is posted to controller.d.
                if (((com.google.android.libraries.navigation.internal.abj.m_2) controller.l.a()).m) {
                    controller.d.a(new com.google.android.libraries.navigation.internal.sm.d_2());
                }
            }
        } else if (mapEvent instanceof com.google.android.libraries.navigation.internal.ov.z_2) {
            com.google.android.libraries.navigation.internal.ov.z_2 objectMapEvent = (com.google.android.libraries.navigation.internal.ov.z_2) mapEvent;
            if (isActive(this.featureToggle)) {
                n_2 controller = ((ControllerHolder) this.holder).controller;
                // Route selection needs controller.av().c() to be true, a route whose c() is true,
                // and either no b event or one whose d() is true.
                if (controller.av().c()) {
                    com.google.android.libraries.navigation.internal.ub.a_2 route = controller.j;
                    if (route != null && route.c()) {
                        com.google.android.libraries.navigation.internal.sy.s_2 navEvent = controller.j.b;
                        if (navEvent == null || navEvent.d()) {
                            com.google.android.libraries.navigation.internal.sy.h_2 navInfo = controller.j.h;
                            Object selectedRoute = null;
                            if (navInfo != null) {
                                // With no navigation info the selected route stays null, so any
                                // bd_2 payload counts as a different route.
                                selectedRoute = navInfo.c().b;
                            }
                            bd_2 badgeConfig = (bd_2) objectMapEvent.a(bd_2.class);
                            // Events without a bd_2 payload end here.
                            if (badgeConfig == null) {
                                return;
                            }
                            // A payload equal to the selected route does nothing; for any other,
                            // its W value goes to controller.c.c.
                            if (!badgeConfig.equals(selectedRoute)) {
                                controller.c.c(badgeConfig.W);
                            }
                        }
                    }
                }
            }
        }
    }
}
