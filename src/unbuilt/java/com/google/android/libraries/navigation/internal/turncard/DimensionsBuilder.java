/*
 * Mutable builder for turn card step dimensions; each setter stores a value and ORs a flag into
 * initBits to record which required sizes were given.
 */
package com.google.android.libraries.navigation.internal.turncard;

public final class DimensionsBuilder extends DimensionsBuilderBase {
    /**
     * The padding fields stay null until assigned, while the int sizes below start at 0 and still
     * count as unset until their flag is raised.
     */
    public Dimension buttonSheetPadding;
    public Dimension laneGuidanceListViewPadding;
    public Dimension longCueTextViewPadding;
    public Dimension minStepInstructionContainerPadding;
    public Dimension nextStepInstructionViewPadding;
    public Dimension stepInstructionContentContainerPadding;
    public int singleLineManeuverIconHeight = 0;
    public int multiLineManeuverIconHeight = 0;
    public int singleLineManeuverIconWidth = 0;
    public int multiLineManeuverIconWidth = 0;
    public int nextStepIconHeight = 0;
    public int nextStepIconWidth = 0;
    public int laneGuidanceIconHeight = 0;
    public int laneGuidanceDividerTickHeight = 0;
    /**
     * A short rather than a byte, because flags reach 256 (the lane guidance divider tick height);
     * nextStepIconHeight uses 2 and nextStepIconWidth uses 4.
     */
    public short initBits;

    public DimensionsBuilder() {
    }

    @Override
    public final void setLaneGuidanceDividerTickHeight(int laneGuidanceDividerTickHeight) {
        this.laneGuidanceDividerTickHeight = laneGuidanceDividerTickHeight;
        this.initBits = (short) (this.initBits | 256);
    }

    @Override
    public final void setNextStepIconHeight(int nextStepIconHeight) {
        this.nextStepIconHeight = nextStepIconHeight;
        this.initBits = (short) (this.initBits | 2);
    }

    @Override
    public final void setNextStepIconWidth(int nextStepIconWidth) {
        this.nextStepIconWidth = nextStepIconWidth;
        this.initBits = (short) (this.initBits | 4);
    }
}
