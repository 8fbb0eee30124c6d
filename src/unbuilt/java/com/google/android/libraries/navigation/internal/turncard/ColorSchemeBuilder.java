/*
 * Mutable builder that collects turn card colors and produces a TurnCardStepColorScheme. Each
 * required color setter stores its value and ORs one flag into initBits, and build checks for all
 * six flags before it constructs the scheme. The Lookup colors are optional and start as
 * Absent.INSTANCE.
 */
package com.google.android.libraries.navigation.internal.turncard;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;

public final class ColorSchemeBuilder extends ColorSchemeBuilderBase {
    /**
     * Required-field flags: 1 primary background, 2 secondary background, 4 primary foreground, 8
     * secondary foreground, 16 outline, 32 focus outline. The field is public, so callers can also
     * set bits directly.
     */
    public byte initBits;
    public int outlineColor;
    public int focusOutlineColor;
    private int primaryBackgroundColor;
    private int primaryForegroundColor;
    private int secondaryBackgroundColor;
    private int secondaryForegroundColor;
    public Lookup distanceQuantityColor = Absent.INSTANCE;
    public Lookup distanceUnitsColor = Absent.INSTANCE;
    public Lookup maneuverIconColor = Absent.INSTANCE;
    public Lookup cueTextColor = Absent.INSTANCE;
    /**
     * Final and never reassigned, so every built scheme gets Absent.INSTANCE for both cue text
     * colors.
     */
    private final Lookup primaryCueTextColor = Absent.INSTANCE;
    private final Lookup secondaryCueTextColor = Absent.INSTANCE;

    public ColorSchemeBuilder() {
    }

    @Override
    public final ColorScheme build() {
        // All six required color bits must be set.
        if (this.initBits != 63) {
            // Names each missing field in bit order; for example, initBits 9 yields "Missing
            // required properties: secondaryBackgroundColor primaryForegroundColor outlineColor
            // focusOutlineColor".
            StringBuilder sb = new StringBuilder();
            if ((this.initBits & 1) == 0) {
                sb.append(" primaryBackgroundColor");
            }
            if ((this.initBits & 2) == 0) {
                sb.append(" secondaryBackgroundColor");
            }
            if ((this.initBits & 4) == 0) {
                sb.append(" primaryForegroundColor");
            }
            if ((this.initBits & 8) == 0) {
                sb.append(" secondaryForegroundColor");
            }
            if ((this.initBits & 16) == 0) {
                sb.append(" outlineColor");
            }
            if ((this.initBits & 32) == 0) {
                sb.append(" focusOutlineColor");
            }
            throw new IllegalStateException("Missing required properties:" + ((Object) sb));
        }
        // The arguments are positional and several share a type, so this order must match
        // TurnCardStepColorScheme's parameter list exactly; a swap would still compile.
        return new TurnCardStepColorScheme(this.primaryBackgroundColor, this.secondaryBackgroundColor, this.primaryForegroundColor, this.secondaryForegroundColor, this.outlineColor, this.focusOutlineColor, this.distanceQuantityColor, this.distanceUnitsColor, this.maneuverIconColor, this.cueTextColor, this.primaryCueTextColor, this.secondaryCueTextColor);
    }

    @Override
    public final void setPrimaryBackgroundColor(int primaryBackgroundColor) {
        this.primaryBackgroundColor = primaryBackgroundColor;
        this.initBits = (byte) (this.initBits | 1);
    }

    @Override
    public final void setPrimaryForegroundColor(int primaryForegroundColor) {
        this.primaryForegroundColor = primaryForegroundColor;
        this.initBits = (byte) (this.initBits | 4);
    }

    @Override
    public final void setSecondaryBackgroundColor(int secondaryBackgroundColor) {
        this.secondaryBackgroundColor = secondaryBackgroundColor;
        this.initBits = (byte) (this.initBits | 2);
    }

    /**
     * Takes no argument: it always stores -1 as the secondary foreground color and raises flag 8.
     */
    @Override
    public final void setSecondaryForegroundColor() {
        this.secondaryForegroundColor = -1;
        this.initBits = (byte) (this.initBits | 8);
    }
}
