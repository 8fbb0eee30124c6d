/*
 * A TurnTypeStyle fixed to Maneuver.TURN, so it matches only turn legs that have its exact turn
 * type and a fitting side.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

final class TurnStyle extends TurnTypeStyle {
    public TurnStyle(Side2 side, TurnType turnType, boolean mirrored, int iconId) {
        super(Maneuver.TURN, side, turnType, mirrored, iconId);
    }
}
