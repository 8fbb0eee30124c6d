/*
 * Mutable builder that processResponse fills: both event fields are assigned directly, while the
 * fallback flag goes through the setter, which also records in initBits that it was set.
 */
package com.google.android.libraries.navigation.internal.guider;

import com.google.android.libraries.navigation.internal.events.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.events.GuidanceEvent;

final class OnLocationChangedResponseBuilderImpl extends OnLocationChangedResponseBuilder {
    public GuidanceEvent guidanceEvent;
    public ApproachingGuidanceEvent approachingGuidanceEvent;
    public boolean usedProjectionFallback;
    /**
     * Becomes 1 once setUsedProjectionFallback runs; 0 means the required flag was never set.
     */
    public byte initBits;

    public OnLocationChangedResponseBuilderImpl() {
    }

    @Override
    public final void setUsedProjectionFallback(final boolean usedProjectionFallback) {
        this.usedProjectionFallback = usedProjectionFallback;
        this.initBits = 1;
    }
}
