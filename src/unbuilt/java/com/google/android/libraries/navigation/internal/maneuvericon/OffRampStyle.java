/*
 * A TurnTypeStyle fixed to Maneuver.OFF_RAMP, so it matches only off-ramp legs that have its exact
 * turn type and a fitting side.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

final class OffRampStyle extends TurnTypeStyle {
  public OffRampStyle(Side2 side, TurnType turnType, boolean mirrored, int iconId) {
    super(Maneuver.OFF_RAMP, side, turnType, mirrored, iconId);
  }
}
