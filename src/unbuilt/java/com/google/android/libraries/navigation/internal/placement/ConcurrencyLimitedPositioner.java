package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.od.CalloutId;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Admits at most maxActive callouts at once. An active callout keeps its slot while its own filter
 * still accepts it.
 */
public final class ConcurrencyLimitedPositioner implements PlacementFilter {
    private final Set activeKeys;
    private final Map positioners;
    private final int maxActive;

    public ConcurrencyLimitedPositioner(Map positioners, int maxActive)  {
        this.activeKeys = new HashSet();

        this.positioners = positioners;
        this.maxActive = maxActive;
    }

    @Override
    public final boolean accepts(CalloutId calloutId, PlacedLabel candidate,
                           PlacementConstraints constraints) {
        // Ids without a filter are always rejected and never take a slot.
        PlacementFilter p = (PlacementFilter) this.positioners.get(calloutId);
        if (p == null) {
            return false;
        }
        if (this.activeKeys.contains(calloutId)) {
            // We know that this candidate is shown.
            if (p.accepts(calloutId, candidate, constraints)) {
                return true;
            }
            // A rejection frees the slot for another callout.
            this.activeKeys.remove(calloutId);
            return false;
        }
        // Slots held by callouts whose filter is gone are released first.
        this.activeKeys.retainAll(this.positioners.keySet());
        // If you are a new candidate, and the system is at limits, you are denied.
        if (this.activeKeys.size() >= this.maxActive) {
            return false;
        }
        // A new callout takes a slot only when its filter accepts it.
        if (p.accepts(calloutId, candidate, constraints)) {
            this.activeKeys.add(calloutId);
            return true;
        }
        return false;
    }
}
