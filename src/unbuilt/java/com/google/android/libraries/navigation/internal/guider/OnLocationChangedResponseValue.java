/*
 * Immutable value holding one location-update result, with equality, hashing and a text form built
 * from all three properties. equals accepts any OnLocationChangedResponse and compares through its
 * accessors, so another implementation with equal properties compares equal. Null events are
 * allowed and match only null.
 */
package com.google.android.libraries.navigation.internal.guider;

import com.google.android.libraries.navigation.internal.events.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.events.GuidanceEvent;

final class OnLocationChangedResponseValue extends OnLocationChangedResponse {
    private final GuidanceEvent guidanceEvent;
    private final ApproachingGuidanceEvent approachingGuidanceEvent;
    public final boolean usedProjectionFallback;

    /**
     * Stores the arguments as given; null events are accepted, and equals, hashCode and toString
     * handle them.
     */
    public OnLocationChangedResponseValue(final GuidanceEvent guidanceEvent, final ApproachingGuidanceEvent approachingGuidanceEvent, final boolean usedProjectionFallback) {
        this.guidanceEvent = guidanceEvent;
        this.approachingGuidanceEvent = approachingGuidanceEvent;
        this.usedProjectionFallback = usedProjectionFallback;
    }

    @Override
    public final GuidanceEvent guidanceEvent() {
        return this.guidanceEvent;
    }

    @Override
    public final ApproachingGuidanceEvent approachingGuidanceEvent() {
        return this.approachingGuidanceEvent;
    }

    @Override
    public final boolean usedProjectionFallback() {
        return this.usedProjectionFallback;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OnLocationChangedResponse) {
            final OnLocationChangedResponse onLocationChangedResponse = (OnLocationChangedResponse) o;
            final GuidanceEvent guidanceEvent = this.guidanceEvent;
            if (guidanceEvent == null ? onLocationChangedResponse.guidanceEvent() == null : guidanceEvent.equals(onLocationChangedResponse.guidanceEvent())) {
                final ApproachingGuidanceEvent approachingGuidanceEvent = this.approachingGuidanceEvent;
                // The approaching event gets the same null-safe check, and the fallback flags must
                // also match; any mismatch falls through to false.
                if ((approachingGuidanceEvent == null ? onLocationChangedResponse.approachingGuidanceEvent() == null : approachingGuidanceEvent.equals(onLocationChangedResponse.approachingGuidanceEvent()))
                        && this.usedProjectionFallback == onLocationChangedResponse.usedProjectionFallback()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final GuidanceEvent guidanceEvent = this.guidanceEvent;
        // Starts at 0 so a null approaching event contributes 0, just as a null guidance event
        // does below.
        int hashCode = 0;
        int guidanceEventHash;
        if (guidanceEvent == null) {
            guidanceEventHash = 0;
        } else {
            guidanceEventHash = guidanceEvent.hashCode();
        }
        final ApproachingGuidanceEvent approachingGuidanceEvent = this.approachingGuidanceEvent;
        if (approachingGuidanceEvent != null) {
            hashCode = approachingGuidanceEvent.hashCode();
        }
        // Folds the fields in order: the first hash XOR 1000003 (0xF4243), times 1000003, XOR the
        // next hash, and so on, with int overflow wrapping. The flag adds 1231 for true and 1237
        // for false, the same values Boolean.hashCode uses. Example: both events null and flag
        // true gives ((0 ^ 1000003) * 1000003 ^ 0) * 1000003 ^ 1231.
        return ((((guidanceEventHash ^ 0xF4243) * 1000003 ^ hashCode) * 1000003) ^ (true != this.usedProjectionFallback ? 1237 : 1231));
    }

    @Override
    public final String toString() {
        final GuidanceEvent guidanceEvent = this.guidanceEvent;
        final ApproachingGuidanceEvent approachingGuidanceEvent = this.approachingGuidanceEvent;
        final boolean usedProjectionFallback = this.usedProjectionFallback;
        // Presizes the buffer from the two event strings plus a fixed allowance that covers the
        // labels and the longest flag text, so the appends do not regrow it.
        final StringBuilder sb = new StringBuilder(String.valueOf(guidanceEvent).length() + 103 + String.valueOf(approachingGuidanceEvent).length());
        sb.append("OnLocationChangedResponse{guidanceEvent=");
        sb.append(String.valueOf(guidanceEvent));
        sb.append(", approachingGuidanceEvent=");
        sb.append(String.valueOf(approachingGuidanceEvent));
        sb.append(", usedProjectionFallback=");
        sb.append(usedProjectionFallback);
        sb.append("}");
        return sb.toString();
    }
}
