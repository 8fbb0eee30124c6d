/*
 * Points the camera tracker at incidents the user touches. Touching anything other than an
 * incident stops tracking. When touching an incident while enabled and with no compass, the
 * incident becomes the target if the tracker is idle or the incident's timestamp differs from the
 * last target's. Incidents are matched by timestampMillis rather than identity, so a new object
 * with the same timestamp counts as the same target. enabled and tracker must be set before
 * touches arrive, since each read is guarded by checkNotNull.
 */
package com.google.android.libraries.navigation.internal.follow;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.controls.MapUiController;
import com.google.android.libraries.navigation.internal.tj.Incident;
import com.google.android.libraries.navigation.internal.incidents.IncidentBase;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.ov.TouchEvent;
import com.google.android.libraries.navigation.internal.ov.TouchListener;
import com.google.android.libraries.navigation.internal.scoring.Ranked;
import com.google.android.libraries.navigation.internal.selection.IncidentDelegate;
import com.google.android.libraries.navigation.internal.selection.MapDelegate;
import com.google.android.libraries.navigation.internal.tracking.CameraTracker;

import java.util.concurrent.Executor;

public final class CameraFollower implements TouchListener, Ranked {
    public MapEventBus cameraUpdater;
    public Boolean enabled;
    public Executor executor;
    private Incident lastTarget;
    public CameraTracker tracker;

    /**
     * Always records lastTarget, but updates the MapUiController and marks its map state dirty
     * only when it has no target or its target's timestamp differs; tracker must be a
     * MapUiController.
     */
    private final void setTarget(Incident incident) {
        this.lastTarget = incident;
        CameraTracker cameraTracker = this.tracker;
        Preconditions.checkNotNull(cameraTracker);
        MapUiController mapUiController = (MapUiController) cameraTracker;
        Incident incident2 = mapUiController.target;
        if (incident2 == null || ((IncidentBase) incident2).timestampMillis != ((IncidentBase) incident).timestampMillis) {
            mapUiController.setTarget(incident);
            mapUiController.mapState.markDirty(true);
        }
    }

    public final void setEnabled(boolean z) {
        this.enabled = Boolean.valueOf(z);
    }

    /**
     * A touch on an incident while the tracker's compassEnabled flag is set changes nothing.
     */
    @Override // com.google.android.libraries.navigation.internal.ov.TouchListener
    public final void onTouch(TouchEvent touchEvent) {
        MapDelegate mapDelegate = touchEvent.touchPoint;
        if (!(mapDelegate instanceof IncidentDelegate)) {
            stopTracking();
            return;
        }
        Incident incident = ((IncidentDelegate) mapDelegate).incident;
        Boolean bool = this.enabled;
        Preconditions.checkNotNull(bool);
        if (bool.booleanValue()) {
            CameraTracker cameraTracker = this.tracker;
            Preconditions.checkNotNull(cameraTracker);
            if (((MapUiController) cameraTracker).compassEnabled) {
                return;
            }
            CameraTracker cameraTracker2 = this.tracker;
            Preconditions.checkNotNull(cameraTracker2);
            // An idle tracker always takes the touched incident; an active one changes only when
            // the timestamp differs from lastTarget.
            if (!cameraTracker2.isActive()) {
                setTarget(incident);
                return;
            }
            Incident incident2 = this.lastTarget;
            // While the tracker is active, lastTarget must already have been set by an earlier
            // setTarget, or checkNotNull fails.
            Preconditions.checkNotNull(incident2);
            long j = ((IncidentBase) incident).timestampMillis;
            if (((IncidentBase) incident2).timestampMillis != j) {
                setTarget(incident);
            }
        }
    }

    /**
     * Calls stop only when the tracker reports active, so touches on empty map areas do not stop
     * an idle tracker again.
     */
    public final void stopTracking() {
        CameraTracker cameraTracker = this.tracker;
        Preconditions.checkNotNull(cameraTracker);
        if (cameraTracker.isActive()) {
            CameraTracker cameraTracker2 = this.tracker;
            Preconditions.checkNotNull(cameraTracker2);
            cameraTracker2.stop();
        }
    }
}
