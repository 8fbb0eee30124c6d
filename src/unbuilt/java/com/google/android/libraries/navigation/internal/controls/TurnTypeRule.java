/*
 * Extends the maneuver-and-side check of GuidanceRule with an exact turn type comparison. The
 * turn, on-ramp and off-ramp rules use it by fixing the maneuver.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * Guidance rule that additionally matches route steps on their {@link TurnType}.
 */
class TurnTypeRule extends GuidanceRule {

    private final TurnType turnType;

    public TurnTypeRule(Maneuver stepType, Side side, TurnType turnType, int mainIndex) {
        super(stepType, side, mainIndex);
        this.turnType = turnType;
    }

    @Override
    public final boolean matches(RouteLeg2 step) {
        // Turn type is compared first, then the base check. For example, a rule with
        // SIDE_UNSPECIFIED and TURN_UTURN fits a U-turn step of its maneuver on any side. Being
        // final, this check cannot be changed by subclasses.
        return turnType == step.turnType && super.matches(step);
    }
}
