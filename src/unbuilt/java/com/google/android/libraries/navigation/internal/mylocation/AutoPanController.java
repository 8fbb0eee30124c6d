/*
 * Holds the snap-back state for location following. started is set by startLocationUpdates and
 * cleared by detachLocation, which also add and remove the finger listener on mapHost. autoPanMode
 * records the mode that was active when a camera animation began, and resetAutoPanMode clears it
 * after each finger release.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.autopan.GestureObserver;
import com.google.android.libraries.navigation.internal.camera2.MapCamera;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;

import java.util.Optional;
import java.util.concurrent.Executor;

public final class AutoPanController {
    public boolean started;
    public GestureObserver autoPanMode = null;
    public final boolean enabled;
    public final AutoPanListener listener;
    public final Executor executor;
    public final MapEventBus mapHost;
    public final MapCamera cameraState;
    public final AutoPanHolder locationState;
    public final Optional focusPoint;

    public AutoPanController(Executor executor, MapEventBus mapEventBus, MapCamera cameraState, AutoPanHolder autoPanHolder) {
        this.enabled = true;
        this.listener = new AutoPanListener(this);
        this.executor = executor;
        this.mapHost = mapEventBus;
        this.cameraState = cameraState;
        this.locationState = autoPanHolder;
        // focusPoint starts empty, so AutoPanListener falls back to the live camera state.
        this.focusPoint = Optional.empty();
    }

    static void resetAutoPanMode(AutoPanController autoPanController) {
        autoPanController.autoPanMode = null;
    }
}
