/*
 * Re-evaluates every registered callout in sorted order on each camera change and lets each
 * callout's filter decide whether it is shown. It copies the manager's map into a list under the
 * lock, builds an id-to-type lookup, clears the shared CandidateIndex and then walks the list,
 * refilling one reused PlacedLabel for each entry. Accepted entries get their layout from the
 * shared PlacementConstraints and are tracked by the session; rejected ones are untracked. The
 * accepted position and anchor are written back to the entry, so the next pass shows them to
 * scorers as the previous placement.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.nz.Callback;
import com.google.android.libraries.navigation.internal.callout.Callout;
import com.google.android.libraries.navigation.internal.callout.LayoutRequest;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.camerautil.CameraPositions;
import com.google.android.libraries.navigation.internal.threading.ThreadChecks;
import com.google.android.libraries.navigation.internal.viewport.Viewport;
import com.google.android.libraries.navigation.internal.styling2.CameraUpdate;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

import java.util.Collections;
import java.util.Map;

final class CandidateRefresher implements Callback {
    final PlacementState state;

    public CandidateRefresher(PlacementState state) {
        this.state = state;
    }

    @Override
    public final void onCameraChanged(CameraState cameraState, CameraUpdate cameraUpdate) {
        EntryLookup entryLookup;
        Callout callout;
        CandidateEntry candidateEntry;
        // Runs before any state is touched, because entries, currentPlacement, constraints and
        // hintBuffer are used here without a lock.
        ThreadChecks.checker.enforce();

        // Snapshot entries
        synchronized (this.state.manager.lock) {
            this.state.entries.clear();
            this.state.entries.addAll(this.state.manager.entriesByKey.entrySet());
        }

        // Build entry lookup
        ev_2 builder = ez_2.h(this.state.entries.size());
        for (Object obj : this.state.entries) {
            Map.Entry entry = (Map.Entry) obj;
            Callout key = (Callout) entry.getKey();
            // Adds one id-to-type pair for each snapshot entry; the resulting lookup is handed to
            // the PlacedLabel as stateSnapshot.
            builder.f(key.getId(), key.getType());
        }
        entryLookup = new EntryLookup(builder.d());

        // Reset layout
        CandidateIndex layout = this.state.manager.index;
        // The index is rebuilt on every pass, so scorers see nothing left over from an earlier
        // camera state.
        layout.rects.clear();
        layout.extras.clear();
        layout.countsByType.clear();

        // Sort
        Collections.sort(this.state.entries, PlacementManager.sortComparator);

        // Create viewport
        CameraPosition2 position = CameraPositions.toCameraPosition(cameraState.getPosition());
        int width = cameraState.getWidth();
        int height = cameraState.getHeight();
        float density = cameraState.getDensity();
        Viewport viewport = new Viewport(position, width, height, density);

        // Evaluate each candidate
        for (Object obj : this.state.entries) {
            Map.Entry pair = (Map.Entry) obj;
            callout = (Callout) pair.getKey();
            candidateEntry = (CandidateEntry) pair.getValue();

            callout.update();

            // Set up current placement
            if (this.state.currentPlacement == null) {
                DecorationType type = candidateEntry.type;
                IntPoint pos = candidateEntry.hasPosition ? candidateEntry.position : null;
                Alignment anchor = candidateEntry.anchor;
                PlacementManager manager = this.state.manager;
                CandidateIndex idx = manager.index;
                er_2 style = candidateEntry.style;
                this.state.currentPlacement = new PlacedLabel(type, pos, anchor, cameraState, viewport, idx, entryLookup, style);
            } else {
                PlacedLabel placement = this.state.currentPlacement;
                placement.type = candidateEntry.type;
                IntPoint pos = candidateEntry.hasPosition ? candidateEntry.position : null;
                if (pos != null) {
                    placement.position.set(pos);
                    placement.hasPosition = true;
                } else {
                    placement.hasPosition = false;
                }
                placement.anchor = candidateEntry.anchor;
                placement.viewport = cameraState;
                placement.screenGeometry = viewport;
                placement.layout = this.state.manager.index;
                placement.stateSnapshot = entryLookup;
                placement.style = candidateEntry.style;
            }

            // Check filter
            PlacementFilter filter = candidateEntry.filter;
            CalloutId id = callout.getId();
            // After acceptance, the code reads constraints as the filter's chosen position and
            // anchor. The object is shared and never reset between entries, so an earlier entry's
            // values stay unless the filter overwrites them.
            if (filter.accepts(id, this.state.currentPlacement, this.state.constraints)) {
                LayoutRequest hintBuffer = this.state.hintBuffer;
                hintBuffer.setPosition(this.state.constraints.position);
                hintBuffer.anchor = this.state.constraints.anchor;
                callout.applyLayout(hintBuffer, false);
                // Tracking happens only when the entry changes to placed, so an entry accepted on
                // consecutive passes is tracked once.
                if (!candidateEntry.placed) {
                    CandidateEntry.resetState(candidateEntry);
                    CandidateEntry.resetState(candidateEntry);
                    this.state.manager.frameScheduler.track(callout);
                    candidateEntry.placed = true;
                }
                // Stored so that the next pass's PlacedLabel carries this placement, which
                // AnchorMatchScorer and PositionAnchorScorer compare against.
                candidateEntry.position.set(this.state.constraints.position);
                candidateEntry.hasPosition = true;
                candidateEntry.anchor = this.state.constraints.anchor;
            } else {
                // A rejected entry keeps its last position and anchor; only the tracking is
                // dropped.
                if (candidateEntry.placed) {
                    this.state.manager.frameScheduler.untrack(callout);
                    candidateEntry.placed = false;
                }
            }
        }
    }
}
