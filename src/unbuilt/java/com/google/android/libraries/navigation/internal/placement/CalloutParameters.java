package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.nz.MapObjectView;

/**
 * Parameters of a callout.
 */
public abstract class CalloutParameters {
    /** Return an instance of the builder for CalloutParameters, with priority 0. */
    public static CalloutParametersBuilder newBuilder() {
        // The priority is set explicitly so every builder starts from 0 even if setPriority is
        // never called.
        DefaultCalloutParametersBuilder builder = new DefaultCalloutParametersBuilder();
        builder.setPriority(0);
        return builder;
    }

    public abstract MapObjectView getCallout();

    /** The policy used to determine whether or not a callout should be displayed. */
    public abstract PlacementFilter getPositioner();

    public abstract DecorationType getUseCase();

    public abstract int getPriority();

    /** The set of alignments that this callout supports. */
    public abstract ImmutableList getSupportedAnchors();

    public abstract CalloutParametersBuilder createBuilder();

    /**
     * CalloutManagerParameters.equals calls this on the matching object.
     */
    public abstract void logEvent();
}
