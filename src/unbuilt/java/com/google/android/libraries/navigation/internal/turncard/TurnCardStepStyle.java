/*
 * Immutable style for one turn card step. It holds a corner radius, three ColorSchemes for
 * current, future and status steps, four TextAppearances, next step colors and corner radius, a
 * lane guidance hint alpha and a Lookup icon color. equals, hashCode and toString work field by
 * field against any TurnCardStepStyleBase. validateStyle and validateBounds do nothing here but
 * are invoked on the other object during equals.
 */
package com.google.android.libraries.navigation.internal.turncard;

import com.google.android.libraries.navigation.internal.base.Lookup;

public final class TurnCardStepStyle extends TurnCardStepStyleBase {
    /**
     * equals and hashCode call methods on the object fields, so these must be non-null;
     * ColorScheme and TextAppearance equality is value-based in TurnCardStepColorScheme and
     * TurnCardTextAppearance.
     */
    private final TextAppearance distanceTextAppearance;
    private final Lookup nextStepManeuverIconColor;
    private final TextAppearance nextStepTextAppearance;
    private final TextAppearance primaryCueAppearance;
    private final TextAppearance secondaryCueAppearance;
    private final ColorScheme currentStepColorScheme;
    private final ColorScheme futureStepColorScheme;
    private final ColorScheme statusColorScheme;
    /**
     * The alpha and the other ints are stored without range checks.
     */
    private final int laneGuidanceHintAlpha;
    private final int cornerRadius;
    private final int nextStepForegroundColor;
    private final int nextStepBackgroundColor;
    private final int nextStepCornerRadius;

    /**
     * The constructor order mixes ints, ColorSchemes, TextAppearances and a Lookup. equals,
     * hashCode and toString follow this order, and callers must match it position by position
     * because several neighboring parameters share a type.
     */
    public TurnCardStepStyle(int cornerRadius, ColorScheme currentStepColorScheme, ColorScheme futureStepColorScheme, ColorScheme statusColorScheme, TextAppearance primaryCueAppearance, TextAppearance secondaryCueAppearance, int laneGuidanceHintAlpha, TextAppearance distanceTextAppearance, int nextStepForegroundColor, int nextStepBackgroundColor, TextAppearance nextStepTextAppearance, int nextStepCornerRadius, Lookup nextStepManeuverIconColor) {
        this.cornerRadius = cornerRadius;
        this.currentStepColorScheme = currentStepColorScheme;
        this.futureStepColorScheme = futureStepColorScheme;
        this.statusColorScheme = statusColorScheme;
        this.primaryCueAppearance = primaryCueAppearance;
        this.secondaryCueAppearance = secondaryCueAppearance;
        this.laneGuidanceHintAlpha = laneGuidanceHintAlpha;
        this.distanceTextAppearance = distanceTextAppearance;
        this.nextStepForegroundColor = nextStepForegroundColor;
        this.nextStepBackgroundColor = nextStepBackgroundColor;
        this.nextStepTextAppearance = nextStepTextAppearance;
        this.nextStepCornerRadius = nextStepCornerRadius;
        this.nextStepManeuverIconColor = nextStepManeuverIconColor;
    }

    /**
     * Accessors return the stored values unchanged, and equals reads the other style only through
     * them.
     */
    @Override
    public final int cornerRadius() {
        return this.cornerRadius;
    }

    @Override
    public final int laneGuidanceHintAlpha() {
        return this.laneGuidanceHintAlpha;
    }

    @Override
    public final int nextStepBackgroundColor() {
        return this.nextStepBackgroundColor;
    }

    @Override
    public final int nextStepCornerRadius() {
        return this.nextStepCornerRadius;
    }

    @Override
    public final int nextStepForegroundColor() {
        return this.nextStepForegroundColor;
    }

    @Override
    public final ColorScheme currentStepColorScheme() {
        return this.currentStepColorScheme;
    }

    @Override
    public final ColorScheme futureStepColorScheme() {
        return this.futureStepColorScheme;
    }

    @Override
    public final ColorScheme statusColorScheme() {
        return this.statusColorScheme;
    }

    @Override
    public final TextAppearance distanceTextAppearance() {
        return this.distanceTextAppearance;
    }

    @Override
    public final TextAppearance nextStepTextAppearance() {
        return this.nextStepTextAppearance;
    }

    @Override
    public final TextAppearance primaryCueAppearance() {
        return this.primaryCueAppearance;
    }

    @Override
    public final TextAppearance secondaryCueAppearance() {
        return this.secondaryCueAppearance;
    }

    @Override
    public final Lookup nextStepManeuverIconColor() {
        return this.nextStepManeuverIconColor;
    }

    /**
     * Empty in this class; equals on another style calls it after the first twelve fields match.
     */
    @Override
    public final void validateStyle() {
    }

    /**
     * Also empty; equals calls it just before validateStyle.
     */
    @Override
    public final void validateBounds() {
    }

    /**
     * Identity returns true; null and arguments that are not a TurnCardStepStyleBase return false.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TurnCardStepStyleBase) {
            TurnCardStepStyleBase turnCardStepStyleBase = (TurnCardStepStyleBase) obj;
            // Twelve fields, all except nextStepManeuverIconColor, are compared first in
            // constructor order: ints with == and objects with equals.
            if (this.cornerRadius == turnCardStepStyleBase.cornerRadius() && this.currentStepColorScheme.equals(turnCardStepStyleBase.currentStepColorScheme()) && this.futureStepColorScheme.equals(turnCardStepStyleBase.futureStepColorScheme()) && this.statusColorScheme.equals(turnCardStepStyleBase.statusColorScheme()) && this.primaryCueAppearance.equals(turnCardStepStyleBase.primaryCueAppearance()) && this.secondaryCueAppearance.equals(turnCardStepStyleBase.secondaryCueAppearance()) && this.laneGuidanceHintAlpha == turnCardStepStyleBase.laneGuidanceHintAlpha() && this.distanceTextAppearance.equals(turnCardStepStyleBase.distanceTextAppearance()) && this.nextStepForegroundColor == turnCardStepStyleBase.nextStepForegroundColor() && this.nextStepBackgroundColor == turnCardStepStyleBase.nextStepBackgroundColor() && this.nextStepTextAppearance.equals(turnCardStepStyleBase.nextStepTextAppearance()) && this.nextStepCornerRadius == turnCardStepStyleBase.nextStepCornerRadius()) {
                // The other object's validateBounds and then validateStyle run only after those
                // twelve fields match and before the icon color is checked; any exception they
                // throw leaves equals.
                turnCardStepStyleBase.validateBounds();
                turnCardStepStyleBase.validateStyle();
                // This is the last check, so once the rest has matched, the result depends on the
                // icon color alone.
                if (this.nextStepManeuverIconColor.equals(turnCardStepStyleBase.nextStepManeuverIconColor())) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    /**
     * Folds the fields in constructor order with h = (h * 1000003) ^ value, starting at
     * cornerRadius ^ 1000003, so a radius of 0 starts the chain at 1000003. Two constant 0 terms
     * come before nextStepManeuverIconColor, matching the outlineWidth and focusOutlineWidth that
     * toString prints as 0; dropping them would change every hash value.
     */
    public int hashCode() {
        return ((((((((((((((((((((((((((((this.cornerRadius ^ 1000003) * 1000003) ^ this.currentStepColorScheme.hashCode()) * 1000003) ^ this.futureStepColorScheme.hashCode()) * 1000003) ^ this.statusColorScheme.hashCode()) * 1000003) ^ this.primaryCueAppearance.hashCode()) * 1000003) ^ this.secondaryCueAppearance.hashCode()) * 1000003) ^ this.laneGuidanceHintAlpha) * 1000003) ^ this.distanceTextAppearance.hashCode()) * 1000003) ^ this.nextStepForegroundColor) * 1000003) ^ this.nextStepBackgroundColor) * 1000003) ^ this.nextStepTextAppearance.hashCode()) * 1000003) ^ this.nextStepCornerRadius) * 1000003) ^ 0) * 1000003) ^ 0) * 1000003) ^ this.nextStepManeuverIconColor.hashCode();
    }

    public String toString() {
        String currentStepText = String.valueOf(this.currentStepColorScheme);
        String futureStepText = String.valueOf(this.futureStepColorScheme);
        String statusText = String.valueOf(this.statusColorScheme);
        String primaryCueText = String.valueOf(this.primaryCueAppearance);
        String secondaryCueText = String.valueOf(this.secondaryCueAppearance);
        String distanceText = String.valueOf(this.distanceTextAppearance);
        String nextStepText = String.valueOf(this.nextStepTextAppearance);
        String nextStepIconText = String.valueOf(this.nextStepManeuverIconColor);
        // The capacity is the lengths of the eight object texts plus a fixed 242.
        StringBuilder sb = new StringBuilder(currentStepText.length() + 242 + futureStepText.length() + statusText.length() + primaryCueText.length() + secondaryCueText.length() + distanceText.length() + nextStepText.length() + nextStepIconText.length());
        sb.append("TurnCardStepStyle{cornerRadius=");
        sb.append(this.cornerRadius);
        sb.append(", currentStepColorScheme=");
        sb.append(currentStepText);
        sb.append(", futureStepColorScheme=");
        sb.append(futureStepText);
        sb.append(", statusColorScheme=");
        sb.append(statusText);
        sb.append(", primaryCueAppearance=");
        sb.append(primaryCueText);
        sb.append(", secondaryCueAppearance=");
        sb.append(secondaryCueText);
        sb.append(", laneGuidanceHintAlpha=");
        sb.append(this.laneGuidanceHintAlpha);
        sb.append(", distanceTextAppearance=");
        sb.append(distanceText);
        sb.append(", nextStepForegroundColor=");
        sb.append(this.nextStepForegroundColor);
        sb.append(", nextStepBackgroundColor=");
        sb.append(this.nextStepBackgroundColor);
        sb.append(", nextStepTextAppearance=");
        sb.append(nextStepText);
        sb.append(", nextStepCornerRadius=");
        sb.append(this.nextStepCornerRadius);
        // outlineWidth and focusOutlineWidth are always printed as 0; no field backs them.
        sb.append(", outlineWidth=");
        sb.append(0);
        sb.append(", focusOutlineWidth=");
        sb.append(0);
        sb.append(", nextStepManeuverIconColor=");
        sb.append(nextStepIconText);
        sb.append("}");
        return sb.toString();
    }
}
