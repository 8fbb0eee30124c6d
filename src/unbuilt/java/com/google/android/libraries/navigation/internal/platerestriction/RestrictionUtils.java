package com.google.android.libraries.navigation.internal.platerestriction;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.guidance2.LicensePlateType;
import com.google.android.libraries.navigation.internal.guidance2.PlateRestriction;
import com.google.android.libraries.navigation.internal.guidance2.TripRoute;
import com.google.android.libraries.navigation.internal.guidance2.TripRouteBuilder;
import com.google.android.libraries.navigation.internal.guidance2.TripWaypoint;
import com.google.android.libraries.navigation.internal.guidance2.TripWaypointBuilder;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yi.er_2;

/**
 * Utility helpers for license plate restrictions.
 */
public final class RestrictionUtils {
  /**
   * Group number returned by getRestrictionGroup for null, unset and any plate type outside the
   * four groups.
   */
  public static final int NO_RESTRICTION = 0;

  // Builds the plate type groups for Jakarta and Sao Paulo.
  static {
    // The results of both calls are discarded, so this block only forces enum and helper class
    // loading.
    er_2.s(LicensePlateType.JAKARTA_ODD, LicensePlateType.JAKARTA_EVEN, LicensePlateType.UNSET);
    er_2.m(new Object[] {
        LicensePlateType.SAO_PAULO_RODIZIO_1_2,
        LicensePlateType.SAO_PAULO_RODIZIO_3_4,
        LicensePlateType.SAO_PAULO_RODIZIO_5_6,
        LicensePlateType.SAO_PAULO_RODIZIO_7_8,
        LicensePlateType.SAO_PAULO_RODIZIO_9_0,
        LicensePlateType.UNSET});
  }

  // Returns the first digit associated with the rule, if any.
  public static ao_2 oddDigitsFor(PlateRestriction rules) {
    // Dispatches on the enum ordinal, so reordering PlateRestriction constants silently changes
    // the digits returned.
    switch (rules.ordinal()) {
      // Ordinals 4 to 8 and 9 to 13 share the same digit pairs: 1 and 2, 3 and 4, up to 9 and 0.
      case 4:
      case 9:
          return ao_2.i(1);
      case 5:
      case 10:
          return ao_2.i(3);
      case 6:
      case 11:
          return ao_2.i(5);
      case 7:
      case 12:
          return ao_2.i(7);
      case 8:
      case 13:
          return ao_2.i(9);
      // Ordinals 14 to 18 use consecutive pairs shifted by one, such as 4 and 5, and 0 and 1.
      case 14: return ao_2.i(4);
      case 15: return ao_2.i(6);
      case 16: return ao_2.i(8);
      case 17: return ao_2.i(0);
      case 18: return ao_2.i(2);
      default:
        // Any other ordinal, including the odd and even rules, yields the empty optional value.
        return com.google.android.libraries.navigation.internal.yg.a_2.a;
    }
  }

  // Returns the second digit associated with the rule, if any.
  public static ao_2 evenDigitsFor(PlateRestriction rules) {
    // Must stay in step with oddDigitsFor so each ordinal yields its pair; ordinal 17 gives 0 here
    // and 1 there.
    switch (rules.ordinal()) {
      case 4:
      case 9:
          return ao_2.i(2);
      case 5:
      case 10:
          return ao_2.i(4);
      case 6:
      case 11:
          return ao_2.i(6);
      case 7:
      case 12:
          return ao_2.i(8);
      case 8:
      case 13:
          return ao_2.i(0);
      case 14: return ao_2.i(5);
      case 15: return ao_2.i(7);
      case 16: return ao_2.i(9);
      case 17: return ao_2.i(1);
      case 18: return ao_2.i(3);
      default:
        return com.google.android.libraries.navigation.internal.yg.a_2.a;
    }
  }

  /**
   * Treats the explicit unset value and the unknown fallback value as the same "no plate type"
   * state.
   */
  public static boolean isUnset(LicensePlateType restriction) {
    return restriction == LicensePlateType.UNSET || restriction == LicensePlateType.UNKNOWN_LICENSE_PLATE_TYPE;
  }

  /**
   * Maps a plate type to a restriction group, 1 to 4; null and any ungrouped ordinal give
   * NO_RESTRICTION.
   */
  public static int getRestrictionGroup(LicensePlateType restriction) {
    if (restriction == null) {
      return NO_RESTRICTION;
    }
    // Relies on LicensePlateType ordinal order: 2 and 3 form group 1, then blocks of five form
    // groups 2, 3 and 4.
    switch (restriction.ordinal()) {
      case 2:
      case 3:
        return 1;
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
        return 2;
      case 9:
      case 10:
      case 11:
      case 12:
      case 13:
        return 3;
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
        return 4;
      default:
        return NO_RESTRICTION;
    }
  }

  /**
   * Updates the given builder for the given restriction group. If the plate type is unset or
   * belongs to the group, the group's existing entries are removed; if it belongs to the group,
   * an entry for it is added.
   */
  public static void updateRestriction(int group, TripRouteBuilder tripBuilder, LicensePlateType restriction) {
    // When the plate type is unset or in the group, remove the group's existing entries.
    if (isUnset(restriction) || getRestrictionGroup(restriction) == group) {
      // The plate type number is stored in each waypoint's longitude field, so the loop decodes it
      // from there.
      for (int i = 0; i < ((TripRoute) tripBuilder.b).waypoints.size(); ++i) {
        LicensePlateType r = LicensePlateType.forNumber(
            ((TripWaypoint) ((TripRoute) tripBuilder.b).waypoints.get(i)).longitude);
        // Numbers with no enum constant count as unknown, which falls in no group, so they are
        // kept.
        if (r == null) {
          r = LicensePlateType.UNKNOWN_LICENSE_PLATE_TYPE;
        }
        if (getRestrictionGroup(r) == group) {
          tripBuilder.removeWaypoint(i);
          // Steps the index back after removal so the element shifted into slot i is not skipped.
          i--;
        }
      }
    }

    // An unset or out-of-group type only clears entries, so at most one entry per group remains
    // afterwards.
    if (getRestrictionGroup(restriction) == group) {
      bd_2 builder = (TripWaypointBuilder) TripWaypoint.DEFAULT_INSTANCE.q();
      // Copies the builder's message before writing if it is not already mutable.
      if (!builder.b.G()) {
        builder.x();
      }
      TripWaypoint waypoint = (TripWaypoint) builder.b;
      waypoint.longitude = restriction.number;
      // Sets the presence bit for the longitude field so the stored value counts as set.
      waypoint.bitField0 |= 1;
      tripBuilder.addWaypoint((TripWaypoint) builder.v());
    }
  }
}
