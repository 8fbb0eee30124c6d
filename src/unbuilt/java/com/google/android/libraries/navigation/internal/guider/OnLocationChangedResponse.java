/*
 * Read-only result of one location update: the guidance event, the approaching guidance event, and
 * whether the projection fallback was used.
 */
package com.google.android.libraries.navigation.internal.guider;

import com.google.android.libraries.navigation.internal.events.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.events.GuidanceEvent;

public abstract class OnLocationChangedResponse {
    public abstract GuidanceEvent guidanceEvent();

    public abstract ApproachingGuidanceEvent approachingGuidanceEvent();

    public abstract boolean usedProjectionFallback();
}
