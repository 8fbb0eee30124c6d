/*
 * Turn-type rule fixed to the TURN maneuver. A step fits only if it is a turn with the given turn
 * type and either the same side or a rule side of SIDE_UNSPECIFIED.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

/**
 * Guidance instruction rule that matches turn maneuvers.
 */
final class TurnRule extends TurnTypeRule {

    public TurnRule(Side side, TurnType turnType, int mainIndex) {
        super(Maneuver.TURN, side, turnType, mainIndex);
    }
}
