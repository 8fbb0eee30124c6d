/*
 * Holds one callout's settings in final public fields and returns them through the
 * CalloutParameters getters, so code that holds the abstract type still reads these values.
 * Equality and hashing both cover all five fields, so instances can serve as map or set keys.
 * createBuilder passes this object to a new DefaultCalloutParametersBuilder.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.collect.Equality;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.nz.MapObjectView;

/** Parameters of a callout. */
public final class CalloutManagerParameters extends CalloutParameters {
    public final MapObjectView callout;
    public final PlacementFilter positioner;
    public final DecorationType useCase;
    public final int priority;
    public final ImmutableList supportedAnchors;

    /**
     * Stores the arguments as given, with no null checks. equals and hashCode later dereference
     * callout, positioner, useCase and supportedAnchors, so each of these must be non-null.
     */
    public CalloutManagerParameters(
            MapObjectView callout,
            PlacementFilter positioner,
            DecorationType useCase,
            int priority,
            ImmutableList supportedAnchors) {
        this.callout = callout;
        this.positioner = positioner;
        this.useCase = useCase;
        this.priority = priority;
        this.supportedAnchors = supportedAnchors;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public MapObjectView getCallout() {
        return callout;
    }

    @Override
    public CalloutParametersBuilder createBuilder() {
        return new DefaultCalloutParametersBuilder(this);
    }

    /** The policy used to determine whether or not a callout should be displayed. */
    @Override
    public PlacementFilter getPositioner() {
        return positioner;
    }

    @Override
    public DecorationType getUseCase() {
        return useCase;
    }

    /**
     * Accepts any CalloutParameters, not only this class, and compares through the other object's
     * getters. Anchors are compared with Equality.listEquals and the int priority with ==.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CalloutParameters) {
            CalloutParameters other = (CalloutParameters) o;
            if (callout.equals(other.getCallout())
                    && positioner.equals(other.getPositioner())
                    && useCase.equals(other.getUseCase())
                    && priority == other.getPriority()
                    && Equality.listEquals(supportedAnchors, other.getSupportedAnchors())) {
                other.logEvent();
                return true;
            }
        }
        return false;
    }

    /** The set of alignments that this callout supports. */
    @Override
    public ImmutableList getSupportedAnchors() {
        return supportedAnchors;
    }

    @Override
    public void logEvent() {}

    /**
     * Folds the fields in the same order that equals checks them: each is xored into the running
     * value, which is then multiplied by 1000003. Int overflow simply wraps, so the result may be
     * negative.
     */
    @Override
    public int hashCode() {
        int h = ((callout.hashCode() ^ 0xf4243) * 1000003 ^ positioner.hashCode()) * 1000003 ^ useCase.hashCode();
        return ((h * 1000003 ^ priority) * 1000003 ^ supportedAnchors.hashCode()) * 1000003;
    }

    /**
     * String.valueOf prints null fields as "null" instead of throwing.
     */
    @Override
    public String toString() {
        String calloutText = String.valueOf(callout);
        String positionerText = String.valueOf(positioner);
        String useCaseText = String.valueOf(useCase);
        String anchorsText = String.valueOf(supportedAnchors);
        return "CalloutManagerParameters{callout=" + calloutText + ", positioner=" + positionerText
                + ", useCase=" + useCaseText + ", priority=" + priority
                + ", supportedAnchors=" + anchorsText + ", calloutLogger=null}";
    }
}
