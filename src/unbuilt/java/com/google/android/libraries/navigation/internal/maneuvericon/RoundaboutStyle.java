/*
 * A ManeuverStyle that adds a public turnType; its four-argument constructor fixes the maneuver to
 * ROUNDABOUT_ENTER_AND_EXIT. It keeps the base matches, so ManeuverIcons.findDefinition reads
 * turnType, side and mirrored directly.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

final class RoundaboutStyle extends ManeuverStyle {
    public final TurnType turnType;

    public RoundaboutStyle(Side2 side, TurnType turnType, boolean mirrored, int iconId) {
        this(Maneuver.ROUNDABOUT_ENTER_AND_EXIT, side, turnType, mirrored, iconId);
    }

    public RoundaboutStyle(Maneuver maneuver, Side2 side, TurnType turnType, boolean mirrored, int iconId) {
        super(maneuver, side, mirrored, iconId);
        this.turnType = turnType;
    }
}
