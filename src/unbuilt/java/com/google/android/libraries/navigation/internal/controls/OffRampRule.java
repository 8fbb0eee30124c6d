/*
 * Turn-type rule fixed to the OFF_RAMP maneuver. A step fits only if it is an off-ramp with the
 * given turn type and either the same side or a rule side of SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * Guidance instruction rule that matches off-ramp maneuvers.
 */
final class OffRampRule extends TurnTypeRule {

    public OffRampRule(Side side, TurnType turnType, int mainIndex) {
        super(Maneuver.OFF_RAMP, side, turnType, mainIndex);
    }
}
