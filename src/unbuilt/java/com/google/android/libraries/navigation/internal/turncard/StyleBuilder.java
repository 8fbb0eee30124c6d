/*
 * Mutable builder for turn card step styles; each int setter stores its value and ORs a flag into
 * initBits to record that the field was given.
 */
package com.google.android.libraries.navigation.internal.turncard;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Lookup;

public final class StyleBuilder extends StyleBuilderBase {
    /**
     * Flags set here: 1 corner radius, 4 next step foreground, 8 next step background, 16 next
     * step corner radius; no method in this class sets bit 2.
     */
    public byte initBits;
    public TextAppearance nextStepTextAppearance;
    public TextAppearance primaryCueAppearance;
    public TextAppearance secondaryCueAppearance;
    public ColorScheme currentStepColorScheme;
    public ColorScheme futureStepColorScheme;
    public ColorScheme statusColorScheme;
    public TextAppearance distanceTextAppearance;
    /**
     * The ints default to 0 but count as unset until their setter raises the matching flag.
     */
    public int cornerRadius = 0;
    public int nextStepForegroundColor = 0;
    public int nextStepBackgroundColor = 0;
    public int nextStepCornerRadius = 0;
    public int laneGuidanceHintAlpha;
    /**
     * Optional; it defaults to Absent.INSTANCE rather than null.
     */
    public Lookup nextStepManeuverIconColor = Absent.INSTANCE;

    public StyleBuilder() {
    }

    @Override
    public final void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.initBits = (byte) (this.initBits | 1);
    }

    @Override
    public final void setNextStepBackgroundColor(int nextStepBackgroundColor) {
        this.nextStepBackgroundColor = nextStepBackgroundColor;
        this.initBits = (byte) (this.initBits | 8);
    }

    @Override
    public final void setNextStepCornerRadius(int nextStepCornerRadius) {
        this.nextStepCornerRadius = nextStepCornerRadius;
        this.initBits = (byte) (this.initBits | 16);
    }

    @Override
    public final void setNextStepForegroundColor(int nextStepForegroundColor) {
        this.nextStepForegroundColor = nextStepForegroundColor;
        this.initBits = (byte) (this.initBits | 4);
    }
}
