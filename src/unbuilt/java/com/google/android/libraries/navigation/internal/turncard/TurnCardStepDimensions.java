/*
 * Immutable set of turn card step measurements: six Dimension paddings and eight int icon and tick
 * sizes, each returned by an accessor. equals and hashCode give value semantics against any
 * TurnCardStepDimensionsBase. toString prints every field, plus a stepInstructionMinHeight that is
 * always 0 here. validate does nothing in this class, but equals still calls it on the other
 * object.
 */
package com.google.android.libraries.navigation.internal.turncard;

public final class TurnCardStepDimensions extends TurnCardStepDimensionsBase {
    /**
     * equals and hashCode call methods on the Dimension fields, so each must be non-null when the
     * object is constructed.
     */
    private final Dimension buttonSheetPadding;
    private final Dimension laneGuidanceListViewPadding;
    private final Dimension longCueTextViewPadding;
    private final Dimension minStepInstructionContainerPadding;
    private final Dimension nextStepInstructionViewPadding;
    private final Dimension stepInstructionContentContainerPadding;
    /**
     * Int sizes are stored as passed, with no range or sign check.
     */
    private final int nextStepIconHeight;
    private final int nextStepIconWidth;
    private final int multiLineManeuverIconWidth;
    private final int multiLineManeuverIconHeight;
    private final int singleLineManeuverIconWidth;
    private final int singleLineManeuverIconHeight;
    private final int laneGuidanceIconHeight;
    private final int laneGuidanceDividerTickHeight;

    /**
     * The parameter order differs from the field declaration order. The six paddings come first,
     * then eight ints: next step icon height and width, multi-line width and height, single-line
     * width and height, lane guidance icon height, and tick height. Each group shares a type, so a
     * misordered call compiles but mislabels the sizes.
     */
    public TurnCardStepDimensions(Dimension minStepInstructionContainerPadding, Dimension stepInstructionContentContainerPadding, Dimension buttonSheetPadding, Dimension laneGuidanceListViewPadding, Dimension longCueTextViewPadding, Dimension nextStepInstructionViewPadding, int nextStepIconHeight, int nextStepIconWidth, int multiLineManeuverIconWidth, int multiLineManeuverIconHeight, int singleLineManeuverIconWidth, int singleLineManeuverIconHeight, int laneGuidanceIconHeight, int laneGuidanceDividerTickHeight) {
        this.minStepInstructionContainerPadding = minStepInstructionContainerPadding;
        this.stepInstructionContentContainerPadding = stepInstructionContentContainerPadding;
        this.buttonSheetPadding = buttonSheetPadding;
        this.laneGuidanceListViewPadding = laneGuidanceListViewPadding;
        this.longCueTextViewPadding = longCueTextViewPadding;
        this.nextStepInstructionViewPadding = nextStepInstructionViewPadding;
        this.nextStepIconHeight = nextStepIconHeight;
        this.nextStepIconWidth = nextStepIconWidth;
        this.multiLineManeuverIconWidth = multiLineManeuverIconWidth;
        this.multiLineManeuverIconHeight = multiLineManeuverIconHeight;
        this.singleLineManeuverIconWidth = singleLineManeuverIconWidth;
        this.singleLineManeuverIconHeight = singleLineManeuverIconHeight;
        this.laneGuidanceIconHeight = laneGuidanceIconHeight;
        this.laneGuidanceDividerTickHeight = laneGuidanceDividerTickHeight;
    }

    /**
     * Accessors return the stored values unchanged, and equals reads the other instance only
     * through them.
     */
    @Override
    public final int laneGuidanceDividerTickHeight() {
        return this.laneGuidanceDividerTickHeight;
    }

    @Override
    public final int laneGuidanceIconHeight() {
        return this.laneGuidanceIconHeight;
    }

    @Override
    public final int multiLineManeuverIconHeight() {
        return this.multiLineManeuverIconHeight;
    }

    @Override
    public final int multiLineManeuverIconWidth() {
        return this.multiLineManeuverIconWidth;
    }

    @Override
    public final int nextStepIconHeight() {
        return this.nextStepIconHeight;
    }

    @Override
    public final int nextStepIconWidth() {
        return this.nextStepIconWidth;
    }

    @Override
    public final int singleLineManeuverIconHeight() {
        return this.singleLineManeuverIconHeight;
    }

    @Override
    public final int singleLineManeuverIconWidth() {
        return this.singleLineManeuverIconWidth;
    }

    @Override
    public final Dimension buttonSheetPadding() {
        return this.buttonSheetPadding;
    }

    @Override
    public final Dimension laneGuidanceListViewPadding() {
        return this.laneGuidanceListViewPadding;
    }

    @Override
    public final Dimension longCueTextViewPadding() {
        return this.longCueTextViewPadding;
    }

    @Override
    public final Dimension minStepInstructionContainerPadding() {
        return this.minStepInstructionContainerPadding;
    }

    @Override
    public final Dimension nextStepInstructionViewPadding() {
        return this.nextStepInstructionViewPadding;
    }

    @Override
    public final Dimension stepInstructionContentContainerPadding() {
        return this.stepInstructionContentContainerPadding;
    }

    /**
     * The same object returns true at once; null and arguments that are not a
     * TurnCardStepDimensionsBase return false.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TurnCardStepDimensionsBase) {
            TurnCardStepDimensionsBase turnCardStepDimensionsBase = (TurnCardStepDimensionsBase) obj;
            // The six paddings are checked first with equals, and the check moves on only if all
            // of them match.
            if (this.minStepInstructionContainerPadding.equals(turnCardStepDimensionsBase.minStepInstructionContainerPadding()) && this.stepInstructionContentContainerPadding.equals(turnCardStepDimensionsBase.stepInstructionContentContainerPadding()) && this.buttonSheetPadding.equals(turnCardStepDimensionsBase.buttonSheetPadding()) && this.laneGuidanceListViewPadding.equals(turnCardStepDimensionsBase.laneGuidanceListViewPadding()) && this.longCueTextViewPadding.equals(turnCardStepDimensionsBase.longCueTextViewPadding()) && this.nextStepInstructionViewPadding.equals(turnCardStepDimensionsBase.nextStepInstructionViewPadding())) {
                // Runs the other object's validate between the padding and int comparisons, so it
                // fires only for candidates whose paddings match. On this class it does nothing,
                // and any exception it throws propagates out of equals.
                turnCardStepDimensionsBase.validate();
                // The width and height pairs are compared in constructor order, so multi-line
                // width comes before height while next step height comes before width.
                if (this.nextStepIconHeight == turnCardStepDimensionsBase.nextStepIconHeight() && this.nextStepIconWidth == turnCardStepDimensionsBase.nextStepIconWidth() && this.multiLineManeuverIconWidth == turnCardStepDimensionsBase.multiLineManeuverIconWidth() && this.multiLineManeuverIconHeight == turnCardStepDimensionsBase.multiLineManeuverIconHeight() && this.singleLineManeuverIconWidth == turnCardStepDimensionsBase.singleLineManeuverIconWidth() && this.singleLineManeuverIconHeight == turnCardStepDimensionsBase.singleLineManeuverIconHeight() && this.laneGuidanceIconHeight == turnCardStepDimensionsBase.laneGuidanceIconHeight() && this.laneGuidanceDividerTickHeight == turnCardStepDimensionsBase.laneGuidanceDividerTickHeight()) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields in constructor order as h = (h * 1000003) ^ value. The constant 0 after
     * nextStepInstructionViewPadding matches the 0 that toString reports as
     * stepInstructionMinHeight; removing that step would change every hash value.
     */
    public int hashCode() {
        // Worked start: a minStepInstructionContainerPadding hash of 5 gives 5 ^ 1000003 = 1000006
        // before the first multiply.
        return ((((((((((((((((((((((((((((this.minStepInstructionContainerPadding.hashCode() ^ 1000003) * 1000003) ^ this.stepInstructionContentContainerPadding.hashCode()) * 1000003) ^ this.buttonSheetPadding.hashCode()) * 1000003) ^ this.laneGuidanceListViewPadding.hashCode()) * 1000003) ^ this.longCueTextViewPadding.hashCode()) * 1000003) ^ this.nextStepInstructionViewPadding.hashCode()) * 1000003) ^ 0) * 1000003) ^ this.nextStepIconHeight) * 1000003) ^ this.nextStepIconWidth) * 1000003) ^ this.multiLineManeuverIconWidth) * 1000003) ^ this.multiLineManeuverIconHeight) * 1000003) ^ this.singleLineManeuverIconWidth) * 1000003) ^ this.singleLineManeuverIconHeight) * 1000003) ^ this.laneGuidanceIconHeight) * 1000003) ^ this.laneGuidanceDividerTickHeight;
    }

    /**
     * Empty here, so when equals calls it on another instance of this class it has no effect.
     */
    @Override
    public final void validate() {
    }

    /**
     * String.valueOf renders a null padding as "null" instead of throwing, and the capacity is the
     * six texts' lengths plus a fixed 341.
     */
    public String toString() {
        String minStepText = String.valueOf(this.minStepInstructionContainerPadding);
        String stepContentText = String.valueOf(this.stepInstructionContentContainerPadding);
        String buttonSheetText = String.valueOf(this.buttonSheetPadding);
        String laneGuidanceListText = String.valueOf(this.laneGuidanceListViewPadding);
        String longCueText = String.valueOf(this.longCueTextViewPadding);
        String nextStepText = String.valueOf(this.nextStepInstructionViewPadding);
        StringBuilder sb = new StringBuilder(minStepText.length() + 341 + stepContentText.length() + buttonSheetText.length() + laneGuidanceListText.length() + longCueText.length() + nextStepText.length());
        sb.append("TurnCardStepDimensions{minStepInstructionContainerPadding=");
        sb.append(minStepText);
        sb.append(", stepInstructionContentContainerPadding=");
        sb.append(stepContentText);
        sb.append(", buttonSheetPadding=");
        sb.append(buttonSheetText);
        sb.append(", laneGuidanceListViewPadding=");
        sb.append(laneGuidanceListText);
        sb.append(", longCueTextViewPadding=");
        sb.append(longCueText);
        sb.append(", nextStepInstructionViewPadding=");
        sb.append(nextStepText);
        // Always printed as 0; no field backs it.
        sb.append(", stepInstructionMinHeight=");
        sb.append(0);
        sb.append(", nextStepIconHeight=");
        sb.append(this.nextStepIconHeight);
        sb.append(", nextStepIconWidth=");
        sb.append(this.nextStepIconWidth);
        sb.append(", multiLineManeuverIconWidth=");
        sb.append(this.multiLineManeuverIconWidth);
        sb.append(", multiLineManeuverIconHeight=");
        sb.append(this.multiLineManeuverIconHeight);
        sb.append(", singleLineManeuverIconWidth=");
        sb.append(this.singleLineManeuverIconWidth);
        sb.append(", singleLineManeuverIconHeight=");
        sb.append(this.singleLineManeuverIconHeight);
        sb.append(", laneGuidanceIconHeight=");
        sb.append(this.laneGuidanceIconHeight);
        sb.append(", laneGuidanceDividerTickHeight=");
        sb.append(this.laneGuidanceDividerTickHeight);
        sb.append("}");
        return sb.toString();
    }
}
