/*
 * A ManeuverStyle that also demands an exact turn type. Its final matches compares turnType first
 * and only then applies the base maneuver and side test. The constructor's z argument becomes
 * mirrored.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

class TurnTypeStyle extends ManeuverStyle {
    private final TurnType turnType;

    public TurnTypeStyle(Maneuver maneuver, Side2 side, TurnType turnType, boolean z, int iconId) {
        super(maneuver, side, z, iconId);
        this.turnType = turnType;
    }

    @Override
    public final boolean matches(Maneuver maneuver, Side2 side, TurnType turnType, int iconId) {
        return this.turnType == turnType && super.matches(maneuver, side, turnType, iconId);
    }
}
