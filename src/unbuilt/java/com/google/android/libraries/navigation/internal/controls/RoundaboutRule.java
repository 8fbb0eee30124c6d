package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.route.RouteLeg2;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * Guidance instruction rule that matches roundabout instructions.
 */
final class RoundaboutRule extends GuidanceRule {

    private final TurnType turnType;

    public RoundaboutRule(Maneuver stepType, Side side, TurnType turnType, int mainIndex) {
        // The superclass receives a fixed maneuver, which is then overwritten below with the
        // caller's, so stepType ends up as the argument given here.
        super(Maneuver.ROUNDABOUT_ENTER_AND_EXIT, side, mainIndex);
        this.turnType = turnType;
        this.stepType = stepType;
    }

    /**
     * Default form for the combined enter-and-exit maneuver.
     */
    public RoundaboutRule(Side side, TurnType turnType, int mainIndex) {
        this(Maneuver.ROUNDABOUT_ENTER_AND_EXIT, side, turnType, mainIndex);
    }

    /**
     * Checks whether the given step matches this roundabout rule.
     *
     * @return for a roundabout exit, whether the maneuver matches; otherwise
     * whether the maneuver, the turn type and the side all match exactly.
     */
    @Override
    public final boolean matches(RouteLeg2 step) {
        final Maneuver stepType = step.maneuver;
        // A ROUNDABOUT_EXIT step matches only a rule built for ROUNDABOUT_EXIT, regardless of turn
        // type or side.
        if (stepType == Maneuver.ROUNDABOUT_EXIT) {
            return (stepType == this.stepType);
        } else if (stepType == this.stepType &&
                step.turnType == turnType &&
                step.side == side) {
            // Unlike GuidanceRule, side must match exactly here: SIDE_UNSPECIFIED in the rule only
            // matches a step whose side is also unspecified.
            return true;
        }
        return false;
    }
}
