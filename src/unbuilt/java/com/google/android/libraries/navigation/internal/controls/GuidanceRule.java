package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * Rule that matches a route step by its maneuver and, unless unspecified, its side.
 */
class GuidanceRule {

    /**
     * Defines the maneuver type (exit, enter, etc.) for the step.
     */
    Maneuver stepType;

    /**
     * Index of the guidance item this rule maps to.
     */
    protected final int index;

    protected final Side side;

    /**
     * Passing SIDE_UNSPECIFIED makes the rule accept a step on any side, including an unspecified
     * one.
     */
    public GuidanceRule(Maneuver stepType, Side side, int index) {
        this.stepType = stepType;
        this.side = side;
        this.index = index;
    }

    /**
     * Maneuver must match exactly; side must match only when the rule names a side.
     */
    public boolean matches(RouteLeg2 step) {
        if (this.stepType != step.maneuver) {
            return false;
        } else if (this.side != Side.SIDE_UNSPECIFIED && this.side != step.side) {
            return false;
        }
        return true;
    }

}
