/*
 * Registers callouts that await placement, keyed by callout identity and guarded by lock.
 * addRequest and removeEntry change the map and notify the session's scheduler. The
 * CandidateRefresher registered in the constructor reads the map on each camera change and does
 * the placement.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.nz.Callback;
import com.google.android.libraries.navigation.internal.callout.Callout;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.proto.NavigationSessionProto;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Comparator;
import java.util.IdentityHashMap;

public final class PlacementManager implements AlphaProvider {
    public final Object lock = new Object();
    /**
     * IdentityHashMap compares keys by reference, so two equal but distinct callouts get separate
     * entries.
     */
    public final IdentityHashMap<Callout, CandidateEntry> entriesByKey = new IdentityHashMap<>();
    public final CandidateIndex index = new CandidateIndex();
    public final PlacementState placement = new PlacementState(this);
    public final NavigationSession frameScheduler;
    public boolean ready;
    public static final Comparator sortComparator = new GammaProvider();

    public PlacementManager(NavigationSession session) {
        this.frameScheduler = session;
        this.ready = false;
        // The session must be a NavigationSessionProto; any other implementation fails this cast.
        Callback refresher = this.placement.refresher;
        NavigationSessionProto navSession = (NavigationSessionProto) session;
        navSession.callbacks.register(refresher);
    }

    @Override
    public final void removeEntry(Callout callout) {
        synchronized (lock) {
            entriesByKey.remove(callout);
            frameScheduler.untrack(callout);
        }
    }

    @Override
    public final void addRequest(ImageSetEntry entry) {
        Callout callout = entry.getCallout();
        IntPoint position = callout.getPosition();
        Alignment alignment = callout.getAlignment();
        // A callout without an alignment is dropped, and no frame is scheduled for it.
        if (alignment == null) {
            return;
        }

        synchronized (lock) {
            // A callout that is already present keeps its existing entry and state; the new
            // request's data is ignored, and release is not called for it.
            if (!entriesByKey.containsKey(callout)) {
                PlacementFilter filter = entry.getFilter();
                DecorationType type = entry.getType();
                int index = entry.getIndex();
                er_2 style = entry.getStyle();
                // Every field the entry needs is read before release is called.
                entry.release();
                CandidateEntry candidate = new CandidateEntry(filter, type, index, position, alignment, style);
                entriesByKey.put(callout, candidate);
            }
        }
        // Runs outside the lock, and also runs for duplicate requests.
        frameScheduler.schedule();
    }
}
