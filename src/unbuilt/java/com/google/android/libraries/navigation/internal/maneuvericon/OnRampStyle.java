/*
 * A TurnTypeStyle fixed to Maneuver.ON_RAMP, so it matches only on-ramp legs that have its exact
 * turn type and a fitting side.
 */
package com.google.android.libraries.navigation.internal.maneuvericon;

import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.zv.Maneuver;

final class OnRampStyle extends TurnTypeStyle {
  public OnRampStyle(Side2 side, TurnType turnType, boolean mirrored, int iconId) {
    super(Maneuver.ON_RAMP, side, turnType, mirrored, iconId);
  }
}
