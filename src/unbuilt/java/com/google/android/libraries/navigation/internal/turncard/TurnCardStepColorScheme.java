/*
 * Immutable color scheme for one turn card step, created by ColorSchemeBuilder.build. It holds six
 * int colors and six Lookup colors, returns each through an accessor, and defines value equality,
 * hashing and a field-by-field toString. equals reads the other object only through ColorScheme
 * accessors, so any ColorScheme with the same values compares equal.
 */
package com.google.android.libraries.navigation.internal.turncard;

import com.google.android.libraries.navigation.internal.base.Lookup;

final class TurnCardStepColorScheme extends ColorScheme {
    /**
     * equals and hashCode call methods on the Lookup fields, so these must be non-null; the
     * builder supplies Absent.INSTANCE by default.
     */
    private final Lookup cueTextColor;
    private final int focusOutlineColor;
    private final Lookup maneuverIconColor;
    private final int outlineColor;
    /**
     * Int colors are stored as given, with no range check; ColorSchemeBuilder always passes -1 for
     * the secondary foreground.
     */
    private final int primaryBackgroundColor;
    private final int primaryForegroundColor;
    private final Lookup primaryCueTextColor;
    private final int secondaryBackgroundColor;
    private final int secondaryForegroundColor;
    private final Lookup secondaryCueTextColor;
    private final Lookup distanceQuantityColor;
    private final Lookup distanceUnitsColor;

    /**
     * The six int colors come first, then the six Lookups, in the same order that equals, hashCode
     * and toString use; because each group shares one type, a swapped argument compiles silently.
     */
    public TurnCardStepColorScheme(int primaryBackgroundColor, int secondaryBackgroundColor, int primaryForegroundColor, int secondaryForegroundColor, int outlineColor, int focusOutlineColor, Lookup distanceQuantityColor, Lookup distanceUnitsColor, Lookup maneuverIconColor, Lookup cueTextColor, Lookup primaryCueTextColor, Lookup secondaryCueTextColor) {
        this.primaryBackgroundColor = primaryBackgroundColor;
        this.secondaryBackgroundColor = secondaryBackgroundColor;
        this.primaryForegroundColor = primaryForegroundColor;
        this.secondaryForegroundColor = secondaryForegroundColor;
        this.outlineColor = outlineColor;
        this.focusOutlineColor = focusOutlineColor;
        this.distanceQuantityColor = distanceQuantityColor;
        this.distanceUnitsColor = distanceUnitsColor;
        this.maneuverIconColor = maneuverIconColor;
        this.cueTextColor = cueTextColor;
        this.primaryCueTextColor = primaryCueTextColor;
        this.secondaryCueTextColor = secondaryCueTextColor;
    }

    @Override
    public final int focusOutlineColor() {
        return this.focusOutlineColor;
    }

    @Override
    public final int outlineColor() {
        return this.outlineColor;
    }

    @Override
    public final int primaryBackgroundColor() {
        return this.primaryBackgroundColor;
    }

    @Override
    public final int primaryForegroundColor() {
        return this.primaryForegroundColor;
    }

    @Override
    public final int secondaryBackgroundColor() {
        return this.secondaryBackgroundColor;
    }

    @Override
    public final int secondaryForegroundColor() {
        return this.secondaryForegroundColor;
    }

    @Override
    public final Lookup cueTextColor() {
        return this.cueTextColor;
    }

    @Override
    public final Lookup distanceQuantityColor() {
        return this.distanceQuantityColor;
    }

    @Override
    public final Lookup distanceUnitsColor() {
        return this.distanceUnitsColor;
    }

    @Override
    public final Lookup maneuverIconColor() {
        return this.maneuverIconColor;
    }

    @Override
    public final Lookup primaryCueTextColor() {
        return this.primaryCueTextColor;
    }

    @Override
    public final Lookup secondaryCueTextColor() {
        return this.secondaryCueTextColor;
    }

    /**
     * Reference equality returns true at once; otherwise any ColorScheme qualifies, not only this
     * class.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // null fails the instanceof test, so equals(null) returns false.
        if (obj instanceof ColorScheme) {
            ColorScheme colorScheme = (ColorScheme) obj;
            // Ints are compared with == and Lookups with equals, in constructor order; the first
            // mismatch ends the check.
            if (this.primaryBackgroundColor == colorScheme.primaryBackgroundColor() && this.secondaryBackgroundColor == colorScheme.secondaryBackgroundColor() && this.primaryForegroundColor == colorScheme.primaryForegroundColor() && this.secondaryForegroundColor == colorScheme.secondaryForegroundColor() && this.outlineColor == colorScheme.outlineColor() && this.focusOutlineColor == colorScheme.focusOutlineColor() && this.distanceQuantityColor.equals(colorScheme.distanceQuantityColor()) && this.distanceUnitsColor.equals(colorScheme.distanceUnitsColor()) && this.maneuverIconColor.equals(colorScheme.maneuverIconColor()) && this.cueTextColor.equals(colorScheme.cueTextColor()) && this.primaryCueTextColor.equals(colorScheme.primaryCueTextColor()) && this.secondaryCueTextColor.equals(colorScheme.secondaryCueTextColor())) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Each field is folded in as h = (h * 1000003) ^ value, starting from primaryBackgroundColor ^
     * 1000003, so a primary background of 0 starts the chain at 1000003, and int overflow wraps.
     * Two schemes that differ only in their primary or secondary cue text colors therefore share a
     * hash but are unequal, which the equals and hashCode contract allows.
     */
    public int hashCode() {
        // The primary and secondary cue text colors contribute a fixed value.
        return ((((((((((((((((((((((this.primaryBackgroundColor ^ 1000003) * 1000003) ^ this.secondaryBackgroundColor) * 1000003) ^ this.primaryForegroundColor) * 1000003) ^ this.secondaryForegroundColor) * 1000003) ^ this.outlineColor) * 1000003) ^ this.focusOutlineColor) * 1000003) ^ this.distanceQuantityColor.hashCode()) * 1000003) ^ this.distanceUnitsColor.hashCode()) * 1000003) ^ this.maneuverIconColor.hashCode()) * 1000003) ^ this.cueTextColor.hashCode()) * 1000003) ^ 0x79a31aac) * 1000003) ^ 0x79a31aac;
    }

    /**
     * All six Lookups are turned into strings first, so the builder's capacity can add their
     * lengths to a fixed allowance of 254.
     */
    public String toString() {
        String distanceQuantityText = String.valueOf(this.distanceQuantityColor);
        String distanceUnitsText = String.valueOf(this.distanceUnitsColor);
        String maneuverIconText = String.valueOf(this.maneuverIconColor);
        String cueTextText = String.valueOf(this.cueTextColor);
        String primaryCueTextText = String.valueOf(this.primaryCueTextColor);
        String secondaryCueTextText = String.valueOf(this.secondaryCueTextColor);
        StringBuilder sb = new StringBuilder(distanceQuantityText.length() + 254 + distanceUnitsText.length() + maneuverIconText.length() + cueTextText.length() + primaryCueTextText.length() + secondaryCueTextText.length());
        // The output lists every field in constructor order, including both cue text colors that
        // hashCode leaves out.
        sb.append("TurnCardStepColorScheme{primaryBackgroundColor=");
        sb.append(this.primaryBackgroundColor);
        sb.append(", secondaryBackgroundColor=");
        sb.append(this.secondaryBackgroundColor);
        sb.append(", primaryForegroundColor=");
        sb.append(this.primaryForegroundColor);
        sb.append(", secondaryForegroundColor=");
        sb.append(this.secondaryForegroundColor);
        sb.append(", outlineColor=");
        sb.append(this.outlineColor);
        sb.append(", focusOutlineColor=");
        sb.append(this.focusOutlineColor);
        sb.append(", distanceQuantityColor=");
        sb.append(distanceQuantityText);
        sb.append(", distanceUnitsColor=");
        sb.append(distanceUnitsText);
        sb.append(", maneuverIconColor=");
        sb.append(maneuverIconText);
        sb.append(", cueTextColor=");
        sb.append(cueTextText);
        sb.append(", primaryCueTextColor=");
        sb.append(primaryCueTextText);
        sb.append(", secondaryCueTextColor=");
        sb.append(secondaryCueTextText);
        sb.append("}");
        return sb.toString();
    }
}
