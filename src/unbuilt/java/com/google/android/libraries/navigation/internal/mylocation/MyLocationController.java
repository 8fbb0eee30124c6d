/*
 * Owns the current camera follow mode for the user's location and applies mode and camera-position
 * changes. setAutoPanMode and setCameraPosition both go through one thread-checked method. That
 * method updates currentMode under the lock, drives the camera controller's frame and the follow
 * controller, and then announces the mode. startLocationUpdates and detachLocation bracket a
 * session, registering and then removing the sync listener, overlay and finger listener. Helper
 * objects created in the constructor call back into this instance through their owner field.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.autopan.GestureEvent;
import com.google.android.libraries.navigation.internal.autopan.GestureObserver;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.vw.OneShotCallback;
import com.google.android.libraries.navigation.internal.clock2.TimeSource;
import com.google.android.libraries.navigation.internal.controls.NullSettings;
import com.google.android.libraries.navigation.internal.db.SessionListener;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.location.CameraController;
import com.google.android.libraries.navigation.internal.location.LocationControl;
import com.google.android.libraries.navigation.internal.location.SyncRequestListener;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapui.MapRenderer;
import com.google.android.libraries.navigation.internal.messages2.MessageConfig;
import com.google.android.libraries.navigation.internal.overlay.OverlayController;
import com.google.android.libraries.navigation.internal.overlays.OverlayItem;
import com.google.android.libraries.navigation.internal.position.CameraUpdate;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.tracesupport.TraceCloser;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.Optional;
import java.util.concurrent.Executor;

public class MyLocationController implements LocationControl {
    public static final Logger logger = Logger.forName("com.google.android.libraries.navigation.internal.dw.h");

    /**
     * When null, mode changes, snap backs and compass re-centering leave the camera unmoved.
     */
    public OverlayController locationProvider;
    public AutoPanController autoPanState;
    public FollowController followController;
    /**
     * running and stopRequested are guarded by lock and gate LocationSyncListener. stopAnimation
     * clears both, while clearPendingFlags clears only running.
     */
    public boolean running;
    public boolean stopRequested;
    /**
     * Subscription stored by LocationSubscribeTask and cleared by detachLocation.
     */
    public OneShotCallback pendingTask;
    /**
     * Guards currentMode, running and stopRequested, and the write of the remembered auto-pan mode
     * in MapControllerAdapter.setAnimating.
     */
    public final Object lock = new Object();
    private final boolean useCompass;
    public GestureObserver currentMode;
    public Optional savedCameraPosition;
    private final SyncRequestListener syncListener;
    public final CameraHost mapController;
    public final AutoPanHolder locationState;
    public final Executor executor;
    public final MapEventBus mapHost;
    public final EventBus eventBus;
    public final TimeSource statsRecorder;
    public final CameraController cameraController;
    public final SessionListener visibility;
    public final MapRenderer sensorSettings;
    private final ContextProvider messageConfigProvider;
    private final NullSettings nullSettings;

    public MyLocationController(Executor executor, MapEventBus mapEventBus, EventBus eventBus, TimeSource timeSource, CameraController cameraController, SessionListener sessionListener, MapRenderer mapRenderer, ContextProvider contextProvider, NullSettings nullSettings) {
        this.useCompass = false;
        this.currentMode = GestureObserver.OFF;
        this.savedCameraPosition = Optional.empty();
        this.syncListener = new LocationSyncListener(this);
        this.mapController = new MapControllerAdapter(this);
        this.locationState = new AutoPanHolder(this);
        this.executor = executor;
        this.mapHost = mapEventBus;
        this.eventBus = eventBus;
        this.statsRecorder = timeSource;
        this.cameraController = cameraController;
        this.visibility = sessionListener;
        this.sensorSettings = mapRenderer;
        this.messageConfigProvider = contextProvider;
        this.nullSettings = nullSettings;
    }

    /**
     * Turns compass tracking on only for COMPASS. It enables the overlay renderer for any non-OFF
     * mode unless the overlay is detached, and posts a GestureEvent in every case.
     */
    private final void applyAutoPanMode(GestureObserver gestureObserver) {
        GestureObserver compass = GestureObserver.COMPASS;
        boolean z = false;
        boolean compassActive = gestureObserver == compass;
        this.cameraController.setCompassActive(compassActive);
        OverlayController overlayController = this.locationProvider;
        if (overlayController != null) {
            if (gestureObserver != GestureObserver.OFF) {
                z = true;
            }
            if (!overlayController.detached) {
                ((MapRenderer) overlayController.rendererProvider.get()).setEnabled(z);
            }
        }
        this.eventBus.post(new GestureEvent(gestureObserver));
    }

    /**
     * A non-null update's own options choose the mode and override the argument. OFF discards the
     * update, and z is passed on to followController.updateTarget.
     */
    private final void setAutoPanModeAndRelativeCameraPosition(GestureObserver gestureObserver, CameraUpdate cameraUpdate, boolean z) {
        TraceSpan span = Tracer.beginSpan("MyLocationControllerImpl.setAutoPanModeAndRelativeCameraPosition");
        try {
            ThreadChecker.INSTANCE.checkThread();
            if (cameraUpdate != null) {
                gestureObserver = cameraUpdate.options.autoPanMode;
            }
            if (gestureObserver == GestureObserver.OFF) {
                cameraUpdate = null;
            }
            Preconditions.checkNotNull(gestureObserver);
            boolean hasLocation = this.cameraController.containsPoint(null);
            // Following modes need a known location.
            if (gestureObserver != GestureObserver.COMPASS && gestureObserver != GestureObserver.TRACKING || hasLocation) {
                // COMPASS and TRACKING reach this point only when
                // cameraController.containsPoint(null) returned true. Otherwise the whole call
                // changes nothing, not even currentMode.
                synchronized (this.lock) {
                    if (this.currentMode != gestureObserver) {
                        this.currentMode = gestureObserver;
                    }
                }
                // Ordinal 0 clears the frame. Ordinals 1 and 2 first let the follow controller
                // take the update, add it as an overlay when updateTarget returns true, and then
                // prepare and apply a frame. Other ordinals only update currentMode.
                int i = gestureObserver.ordinal();
                if (i != 0) {
                    if (i == 1 || i == 2) {
                        FollowController follow = this.followController;
                        if (follow != null && follow.updateTarget(cameraUpdate, z)) {
                            applyLocationUpdate(this.followController);
                        }
                        this.cameraController.prepareFrame();
                        this.cameraController.applyFrame();
                    }
                } else {
                    this.cameraController.clearFrame();
                }
                // The mode is announced only when the injected MessageConfig is not enabled.
                if (!((MessageConfig) this.messageConfigProvider.get()).enabled) {
                    applyAutoPanMode(gestureObserver);
                }
            }
        } catch (Throwable th) {
            // The trace is closed on both the normal and the exceptional path. A failure while
            // closing is attached to the original throwable as suppressed.
            if (span != null) {
                try {
                    TraceCloser.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (span != null) {
            TraceCloser.close();
        }
    }

    @Override // com.google.android.libraries.navigation.internal.location.LocationControl
    public final GestureObserver getAutoPanMode() {
        synchronized (this.lock) {
            return this.currentMode;
        }
    }

    public void checkThread() {
        ThreadChecker.INSTANCE.checkThread();
    }

    /**
     * Requires autoPanState to be set. Stops auto-pan, clears any pending subscription so it no
     * longer delivers, then resets the camera controller and unregisters the sync listener.
     */
    public void detachLocation() {
        ThreadChecker.INSTANCE.checkThread();
        AutoPanController autoPanController = this.autoPanState;
        Preconditions.checkNotNull(autoPanController);
        autoPanController.started = false;
        autoPanController.mapHost.removeFingerListener(autoPanController.listener);
        OneShotCallback task = this.pendingTask;
        if (task != null) {
            task.clear();
            this.pendingTask = null;
        }
        this.cameraController.reset();
        this.cameraController.removeListener(this.syncListener);
    }

    protected void applyLocationUpdate(OverlayItem overlayItem) {
        OverlayController overlayController = this.locationProvider;
        if (overlayController != null && overlayItem != null) {
            overlayController.addOverlay(overlayItem);
        }
    }

    @Override // com.google.android.libraries.navigation.internal.location.LocationControl
    public final void setAutoPanMode(GestureObserver gestureObserver) {
        setAutoPanModeAndRelativeCameraPosition(gestureObserver, null, true);
    }

    /**
     * A null update switches to OFF with z false.
     */
    @Override // com.google.android.libraries.navigation.internal.location.LocationControl
    public final void setCameraPosition(CameraUpdate cameraUpdate, boolean z) {
        if (cameraUpdate == null) {
            setAutoPanModeAndRelativeCameraPosition(GestureObserver.OFF, null, false);
            return;
        }
        setAutoPanModeAndRelativeCameraPosition(null, cameraUpdate, z);
    }

    public void clearPendingFlags() {
        ThreadChecker.INSTANCE.checkThread();
        synchronized (this.lock) {
            this.running = false;
        }
    }

    /**
     * Requires locationProvider and autoPanState to be set, otherwise checkNotNull throws. started
     * is set only after the finger listener is attached.
     */
    public void startLocationUpdates() {
        ThreadChecker.INSTANCE.checkThread();
        this.cameraController.addListener(this.syncListener);
        this.cameraController.start();
        OverlayController overlayController = this.locationProvider;
        Preconditions.checkNotNull(overlayController);
        overlayController.startOverlay();
        AutoPanController autoPanController = this.autoPanState;
        Preconditions.checkNotNull(autoPanController);
        autoPanController.mapHost.addFingerListener(autoPanController.listener, autoPanController.executor);
        autoPanController.started = true;
    }
}
