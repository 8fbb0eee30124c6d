/*
 * Lane option value type. createDefault returns a builder preset to the UNKNOWN shape, the default
 * side and not recommended, so build succeeds without further calls.
 */
package com.google.android.libraries.navigation.internal.lanes;

public abstract class LaneOption {
    public static LaneOptionBuilder createDefault() {
        final LaneOptionBuilderImpl laneOptionBuilderImpl = new LaneOptionBuilderImpl();
        laneOptionBuilderImpl.setShape(TurnShape.UNKNOWN);
        laneOptionBuilderImpl.setSide(LaneSide.DEFAULT);
        laneOptionBuilderImpl.isRecommended = false;
        return laneOptionBuilderImpl;
    }

    public abstract TurnShape shape();

    public abstract int side();

    public abstract Boolean isRecommended();
}
