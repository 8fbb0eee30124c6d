/*
 * Chooses and applies the map camera for the current camera state. updateCamera branches on the
 * ordinal of cameraState: ordinal 0 goes to the subclass's createCameraUpdate, while the other
 * ordinals run follow, navigation, route-overview or multi-route framing logic and then return a
 * generic CameraUpdate. Camera positions come from a CameraProfile, looked up by camera type,
 * satellite layer and walking mode. They reach the overlay controller as SetCameraStep animations,
 * and only when they differ from the current position. Finger events pause and resume updates
 * through inputPaused; onResume registers for them, and onPause unregisters and resets to free
 * movement.
 */
package com.google.android.libraries.navigation.internal.camera4;

import android.animation.TimeInterpolator;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.google.android.libraries.geo.mapcore.api.model.RouteSegment;
import com.google.android.libraries.navigation.internal.base.CameraComparator;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera2.AnimationStep;
import com.google.android.libraries.navigation.internal.camera2.SetCameraStep;
import com.google.android.libraries.navigation.internal.cameramodel.CameraBounds;
import com.google.android.libraries.navigation.internal.cameramodel.CameraProfile;
import com.google.android.libraries.navigation.internal.cameramodel.CameraState;
import com.google.android.libraries.navigation.internal.cameramodel.CameraTransitions;
import com.google.android.libraries.navigation.internal.cameramodel.CameraUpdate;
import com.google.android.libraries.navigation.internal.cameramodel.CameraUpdateBuilder;
import com.google.android.libraries.navigation.internal.cameramodel.CameraUpdateBuilderImpl;
import com.google.android.libraries.navigation.internal.cameramodel.ProfileBuilder;
import com.google.android.libraries.navigation.internal.cameramodel.ProfileBuilderImpl;
import com.google.android.libraries.navigation.internal.cameramodel.ProfileConfig;
import com.google.android.libraries.navigation.internal.cameramodel.RouteCursor;
import com.google.android.libraries.navigation.internal.cameramodes.CameraMode;
import com.google.android.libraries.navigation.internal.cameramodes.CameraModeMarker;
import com.google.android.libraries.navigation.internal.cameramodes.CameraModeView;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.Lists;
import com.google.android.libraries.navigation.internal.collect.RegularImmutableList;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.controls.MapUiController;
import com.google.android.libraries.navigation.internal.gestures.GestureObserver;
import com.google.android.libraries.navigation.internal.mapui.LayerType;
import com.google.android.libraries.navigation.internal.ua.CameraController;
import com.google.android.libraries.navigation.internal.ua.LifecycleCallbacks;
import com.google.android.libraries.navigation.internal.location.LocationInfo;
import com.google.android.libraries.navigation.internal.ov.FingerEvent;
import com.google.android.libraries.navigation.internal.ov.FingerListener;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.messages.UpdateReason;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.position.CameraPosition;
import com.google.android.libraries.navigation.internal.position.CameraPositionInfoBuilder;
import com.google.android.libraries.navigation.internal.routes.Route;
import com.google.android.libraries.navigation.internal.routestate4.NavigationMode;
import com.google.android.libraries.navigation.internal.routing.MyLocationSource;
import com.google.android.libraries.navigation.internal.routing.RoutingMode;
import com.google.android.libraries.navigation.internal.screen.ScreenProvider;
import com.google.android.libraries.navigation.internal.sessions.ListProvider;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.spantext.UiHostImpl;
import com.google.android.libraries.navigation.internal.uihost.UiHost;
import com.google.android.libraries.navigation.internal.util.MathUtil;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

import traces.TraceCloser;

public abstract class AbstractCameraController implements LifecycleCallbacks, FingerListener {
    /**
     * Receives enterFollowMode when the multi-route branch of updateCamera cannot build a
     * viewport.
     */
    protected final CameraController cameraController;
    protected CameraBounds cameraBounds;
    public final ScreenProvider cameraProvider;
    public final CameraProfiles cameraProfiles;
    /**
     * Used by getCameraProfile only when the camera is neither heading-up nor north-up; null and
     * UNKNOWN_CAMERA_TYPE both fall back to CAMERA_3D.
     */
    public MyLocationSource cameraType;
    /**
     * Its ordinal selects the branch in updateCamera; reset puts it back to FREE_MOVEMENT.
     */
    protected CameraState cameraState;
    protected final CameraTransitions cameraTransitions;
    /**
     * Takes precedence over north-up when getCameraProfile picks the camera type.
     */
    public boolean headingUp;
    /**
     * Passed to computePosition as the center only when buildViewport is called with z true.
     */
    protected LocationInfo viewportCenter;
    /**
     * When non-null it decides isNorthUp instead of followState; reset clears it.
     */
    public CameraMode headingOverride;
    /**
     * State of the last non-paused updateCamera call, read by the ordinal-2 branch to skip the
     * follow camera after OVERVIEW on map type 6.
     */
    private CameraState previousState;
    public final UiHost uiController;
    protected TravelMode travelMode;
    public boolean autoMode;
    /**
     * Route cursors framed together by the ordinal-7 branch of updateCamera; starts as the empty
     * list.
     */
    public ImmutableList targetList;
    private final ControllerFlags controllerFlags;
    private final Executor executor;
    private final MapEventBus eventBus;
    /**
     * Set by gesture ordinal 0 and cleared by ordinals 1 and 2 or onResume; while set,
     * updateCamera returns CameraUpdate.EMPTY and leaves previousState unchanged.
     */
    private boolean inputPaused;
    protected Float zoomLevel;
    /**
     * Fallback source for isNorthUp when headingOverride is null.
     */
    private final CameraModeView followState;
    /**
     * When present it supplies the current camera position through its ViewportHolder; otherwise
     * the overlay controller's position is used.
     */
    protected final Optional optionalTarget;
    protected final OverlayController overlayController;
    protected final Resources resources;
    static final Float DEFAULT_ZOOM = Float.valueOf(15.5f);
    public static final int DEFAULT_CAMERA_MODE = 0;
    static final AccelerateDecelerateInterpolator DECELERATE_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    /**
     * Interpolator that animateTo substitutes for moves close to the current position.
     */
    static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private final CameraModeMarker idleListener = new IdleState();

    /**
     * Starts with cameraState and previousState both at FREE_MOVEMENT, an empty target list and
     * autoMode on; the profile table is built from the experiment config, list provider,
     * navigation mode, map-state flags, profile config and f.
     */
    public AbstractCameraController(Resources resources, OverlayController overlayController, Optional optional, ScreenProvider screenProvider, UiHost uiHost, Executor executor, MapEventBus mapEventBus, CameraModeView cameraModeView, CameraController cameraController, CameraTransitions cameraTransitions, ExperimentConfig experimentConfig, ListProvider listProvider, NavigationMode navigationMode, float f, ControllerFlags controllerFlags, ProfileConfig profileConfig) {
        this.targetList = RegularImmutableList.EMPTY;
        this.autoMode = true;
        this.optionalTarget = optional;
        this.overlayController = overlayController;
        this.cameraProvider = screenProvider;
        this.uiController = uiHost;
        this.executor = executor;
        this.eventBus = mapEventBus;
        this.followState = cameraModeView;
        this.cameraController = cameraController;
        this.resources = resources;
        this.cameraTransitions = cameraTransitions;
        this.controllerFlags = controllerFlags;
        this.cameraState = CameraState.FREE_MOVEMENT;
        this.previousState = CameraState.FREE_MOVEMENT;
        this.cameraProfiles = new CameraProfiles(experimentConfig, listProvider, navigationMode, overlayController.getMapState().flags, profileConfig, f);
    }

    protected void applyFollowCamera(boolean z) {
        throw null;
    }

    protected void applyNavigationCamera(boolean z) {
        throw null;
    }

    protected void applyRouteOverview() {
        throw null;
    }

    /**
     * Subclass hook that produces the whole update for camera-state ordinal 0; z is the flag given
     * to updateCamera.
     */
    protected abstract CameraUpdate createCameraUpdate(boolean z);

    protected final void turnOffOverlay() {
        this.uiController.setGestureState(GestureObserver.OFF);
    }

    /**
     * Only forwards to applyGestureState, which toggles inputPaused.
     */
    @Override // com.google.android.libraries.navigation.internal.ov.FingerListener
    public final void onFinger(FingerEvent fingerEvent) {
        applyGestureState(fingerEvent);
    }

    /**
     * Passes true, so in the multi-route branch animateTo sends the new position at once with type
     * 0 and no interpolator.
     */
    @Override // com.google.android.libraries.navigation.internal.ua.LifecycleCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        updateCamera(true);
    }

    @Override // com.google.android.libraries.navigation.internal.ua.LifecycleCallbacks
    public final void onCreate(Bundle bundle) {
    }

    public final void onLowMemory() {
    }

    @Override // com.google.android.libraries.navigation.internal.ua.LifecycleCallbacks
    public final void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Clearing inputPaused drops any pause left by a gesture that never delivered its ending event
     * before the pause.
     */
    @Override // com.google.android.libraries.navigation.internal.ua.LifecycleCallbacks
    public final void onResume() {
        this.inputPaused = false;
        this.eventBus.addFingerListener(this, this.executor);
    }

    /**
     * Stops finger events first, then reset returns to free movement, clears the heading override
     * and turns the gesture state off.
     */
    @Override // com.google.android.libraries.navigation.internal.ua.LifecycleCallbacks
    public final void onPause() {
        this.eventBus.removeFingerListener(this);
        reset();
    }

    /**
     * A null result for an empty list lets callers fall back. Otherwise the active profile fits
     * the segments into the screen size minus the MapUiController insets at the display density.
     * That cast requires cameraProvider to be a MapUiController.
     */
    final CameraPosition buildViewport(boolean z, List list) {
        if (list.isEmpty()) {
            return null;
        }
        Point screenSize = this.cameraProvider.getScreenSize();
        return getCameraProfile().computePosition(z ? this.viewportCenter : null, list, ((MapUiController) this.cameraProvider).getInsets(), screenSize.x, screenSize.y, this.resources.getDisplayMetrics().density);
    }

    @Override // com.google.android.libraries.navigation.internal.ua.LifecycleCallbacks
    public final void onDestroy() {
    }

    /**
     * Camera type precedence is heading-up, then north-up, then cameraType. For example, headingUp
     * false, no north-up and cameraType null with the satellite layer on in WALK mode look up the
     * key (CAMERA_3D, satellite, walking). checkNotNull fails when the profile table has no entry
     * for that combination.
     */
    protected final CameraProfile getCameraProfile() {
        MyLocationSource naviModel;
        if (this.headingUp) {
            naviModel = MyLocationSource.CAMERA_2D_HEADING_UP;
        } else if (isNorthUp()) {
            naviModel = MyLocationSource.CAMERA_2D_NORTH_UP;
        } else {
            MyLocationSource myLocationSource = this.cameraType;
            naviModel = (myLocationSource == null || myLocationSource.equals(MyLocationSource.UNKNOWN_CAMERA_TYPE)) ? MyLocationSource.CAMERA_3D : this.cameraType;
        }
        CameraProfiles cameraProfiles = this.cameraProfiles;
        boolean isLayerEnabled = this.overlayController.isLayerEnabled(LayerType.SATELLITE);
        TravelMode travelMode = this.travelMode;
        TravelMode travelMode2 = TravelMode.WALK;
        boolean equals = travelMode == travelMode2;
        ProfileBuilder builder = new ProfileBuilderImpl();
        builder.setCameraType(naviModel);
        builder.setSatellite(isLayerEnabled);
        builder.setWalking(equals);
        CameraProfile cameraProfile = (CameraProfile) cameraProfiles.profileMap.get(builder.build());
        Preconditions.checkNotNull(cameraProfile);
        return cameraProfile;
    }

    /**
     * z is passed through to the apply methods and animateTo. Every non-ordinal-0 branch ends in
     * the same update: debug text for the state, default routing mode and reason, and freshly
     * built position info. The trace is closed on both the normal and the throwing path, and a
     * failure while closing it is added as suppressed to the original error.
     */
    public final synchronized CameraUpdate updateCamera(boolean z) {
        TraceSpan trace = Tracer.startSpan("AbstractCameraController.updateCamera");
        CameraUpdate result;
        try {
            if (this.inputPaused) {
                result = CameraUpdate.EMPTY;
            } else {
                int pxMapType = this.overlayController.getMapState().mapType;
                int ordinal = this.cameraState.ordinal();
                if (ordinal != 0) {
                    switch (ordinal) {
                        case 1:
                            break;
                        case 2:
                            // On map type 6, coming from OVERVIEW leaves the camera alone; any
                            // other combination applies the follow camera.
                            if (pxMapType != 6 || this.previousState != CameraState.OVERVIEW) {
                                applyFollowCamera(z);
                                break;
                            }
                            break;
                        case 3:
                            applyNavigationCamera(z);
                            break;
                        case 4:
                        case 5:
                            if (pxMapType != 6 && this.cameraBounds != null) {
                                throw null;
                            }
                            break;
                        case 6:
                            applyRouteOverview();
                            break;
                        case 7:
                            CameraPosition cameraPosition = null;
                            // Each cursor that has a route becomes a segment from firstIndex(from)
                            // to lastIndex(to) + 1, so the end is exclusive: indices 3 through 7
                            // give a segment from 3 to 8. Cursors without a route are skipped.
                            if (!this.targetList.isEmpty()) {
                                List newArrayListWithCapacity = Lists.newArrayListWithCapacity(((RegularImmutableList) this.targetList).size);
                                ImmutableList immutableList = this.targetList;
                                int size = ((RegularImmutableList) immutableList).size;
                                for (int i = 0; i < size; i++) {
                                    RouteCursor routeCursor = (RouteCursor) immutableList.get(i);
                                    Route route = routeCursor.route;
                                    RouteSegment currentSegment;
                                    if (route == null) {
                                        currentSegment = null;
                                    } else {
                                        currentSegment = new RouteSegment(route.polyline, route.firstIndex(routeCursor.from), route.lastIndex(routeCursor.to) + 1);
                                    }
                                    if (currentSegment != null) {
                                        newArrayListWithCapacity.add(currentSegment);
                                    }
                                }
                                if (!newArrayListWithCapacity.isEmpty()) {
                                    cameraPosition = buildViewport(false, newArrayListWithCapacity);
                                }
                            }
                            // No targets, no usable segments or an empty viewport all fall back to
                            // follow mode rather than animating.
                            if (cameraPosition == null) {
                                this.cameraController.enterFollowMode();
                                break;
                            } else {
                                animateTo(z, cameraPosition, null);
                                break;
                            }
                        default:
                            break;
                    }
                    // Recorded after the branch runs, so the next call's ordinal-2 check sees the
                    // state this call handled.
                    this.previousState = this.cameraState;
                    CameraUpdateBuilder builder = CameraUpdate.builder();
                    builder.setDebugInfo(DebugLogger.format(this.cameraState));
                    builder.setMode(RoutingMode.DEFAULT);
                    ((CameraUpdateBuilderImpl) builder).info = new CameraPositionInfoBuilder().build();
                    builder.setReason(UpdateReason.DEFAULT);
                    result = builder.build();
                } else {
                    this.previousState = this.cameraState;
                    result = createCameraUpdate(z);
                }
            }
        } catch (Throwable th) {
            if (trace != null) {
                try {
                    TraceCloser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (trace != null) {
            TraceCloser.close();
        }
        return result;
    }

    /**
     * Gesture ordinal 0 pauses camera updates, ordinals 1 and 2 resume them, and every other
     * ordinal leaves inputPaused as it is.
     */
    public final void applyGestureState(FingerEvent fingerEvent) {
        int ordinal = fingerEvent.action.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1 && ordinal != 2) {
                return;
            }
            this.inputPaused = false;
            return;
        }
        this.inputPaused = true;
    }

    public final void setCameraType(MyLocationSource myLocationSource) {
        this.cameraType = myLocationSource;
    }

    /**
     * Same as updateCamera(false) with the result discarded; with false, animateTo may animate
     * instead of jumping.
     */
    public final synchronized void refreshCamera() {
        updateCamera(false);
    }

    final void reset() {
        this.cameraState = CameraState.FREE_MOVEMENT;
        this.headingOverride = null;
        turnOffOverlay();
    }

    /**
     * WALK maps to mode index 2 and every other travel mode maps to 1; the cast requires
     * uiController to be a UiHostImpl.
     */
    protected void setTravelMode(TravelMode travelMode) {
        int index = travelMode == TravelMode.WALK ? 2 : 1;
        ((UiHostImpl) this.uiController).modeController.setTravelMode(index);
    }

    public final void setZoomLevel(Float f) {
        this.zoomLevel = f;
    }

    /**
     * An override of NORTH_UP or OVERVIEW gives true, any other override gives false, and with no
     * override followState decides.
     */
    public final boolean isNorthUp() {
        CameraMode cameraMode = this.headingOverride;
        if (cameraMode != null) {
            return cameraMode == CameraMode.NORTH_UP || cameraMode == CameraMode.OVERVIEW;
        }
        return this.followState.isNorthUp();
    }

    /**
     * Overridable point through which every camera step reaches the overlay controller.
     */
    protected void dispatchCameraMove(AnimationStep animationStep) {
        this.overlayController.dispatch(animationStep);
    }

    /**
     * With z true the position is sent at once with type 0 and no interpolator. Otherwise the step
     * defaults to type -1 with the caller's interpolator.
     */
    final void animateTo(boolean z, CameraPosition cameraPosition, TimeInterpolator timeInterpolator) {
        if (z) {
            sendCameraUpdate(cameraPosition, 0, null);
            return;
        }
        CameraPosition cameraPosition2 = (CameraPosition) this.optionalTarget.map(new ViewportMapper()).orElse(this.overlayController.getCameraPosition());
        int i = -1;
        // Positions close to the current one glide linearly instead of using the default animation.
        if (CameraComparator.isSame(cameraPosition, cameraPosition2)) {
            timeInterpolator = LINEAR_INTERPOLATOR;
            i = 1600;
        } else if (cameraPosition2 != null && (!(Math.abs(cameraPosition.zoom - cameraPosition2.zoom) > 0.3f) && !(cameraPosition.target.distanceTo(cameraPosition2.target) > 1000000.0f) && !(Math.abs(cameraPosition.tilt - cameraPosition2.tilt) > 5.0f) && !(Math.abs(MathUtil.wrapAngle180(cameraPosition.bearing - cameraPosition2.bearing)) > 5.0f) && !(Math.abs(cameraPosition.offset.offsetX - cameraPosition2.offset.offsetX) > 0.01f) && !(Math.abs(cameraPosition.offset.offsetY - cameraPosition2.offset.offsetY) > 0.01f))) {
            timeInterpolator = LINEAR_INTERPOLATOR;
            i = 1600;
        }
        sendCameraUpdate(cameraPosition, i, timeInterpolator);
    }

    /**
     * An unchanged position dispatches nothing. Otherwise i becomes the step type and the
     * interpolator may be null.
     */
    public final void sendCameraUpdate(CameraPosition cameraPosition, int i, TimeInterpolator timeInterpolator) {
        if (!cameraPosition.equals((CameraPosition) this.optionalTarget.map(new ViewportTransform()).orElse(this.overlayController.getCameraPosition()))) {
            SetCameraStep setCameraStep = new SetCameraStep(cameraPosition);
            setCameraStep.type = i;
            setCameraStep.interpolator = timeInterpolator;
            dispatchCameraMove(setCameraStep);
        }
    }
}
