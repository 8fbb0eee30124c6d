/*
 * Three overlay kinds, with NONE first at ordinal 0; the static block passes all values to
 * EnumEntriesFactory.
 */
package com.google.android.libraries.navigation.internal.incidents;

import enums.EnumEntriesFactory;

public enum OverlayType {
   NONE,
   LANE_AWARE_FRAGMENT,
   DIRECTIONS_ROUTE_POLYLINE_OVERLAY;

   static {
      EnumEntriesFactory.create(values());
   }
}
