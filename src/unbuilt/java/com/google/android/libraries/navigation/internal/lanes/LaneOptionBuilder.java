/*
 * Builder contract for LaneOption: set the shape and side, then build.
 */
package com.google.android.libraries.navigation.internal.lanes;

public abstract class LaneOptionBuilder {
    public abstract void setShape(TurnShape shape);

    public abstract void setSide(int side);

    public abstract LaneOption build();
}
