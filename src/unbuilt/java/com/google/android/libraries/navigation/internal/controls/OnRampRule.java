/*
 * Turn-type rule fixed to the ON_RAMP maneuver. A step fits only if it is an on-ramp with the
 * given turn type and either the same side or a rule side of SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * Guidance instruction rule that matches on-ramp maneuvers.
 */
final class OnRampRule extends TurnTypeRule {

    public OnRampRule(Side side, TurnType turnType, int mainIndex) {
        super(Maneuver.ON_RAMP, side, turnType, mainIndex);
    }
}
