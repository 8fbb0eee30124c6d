/*
 * Defines four startup milestone labels, each a map from MapMode to a message string. Every map
 * has one entry for PRIMARY_MAP and one for AUXILIARY_CLUSTER_MAP, and the auxiliary message is
 * the primary message with the mode name appended. Callers look up the label for the map mode
 * being reported; any other mode has no entry in these maps.
 */
package com.google.android.libraries.navigation.internal.startup;

import com.google.android.libraries.navigation.internal.kj.MapMode;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

public final class MapMilestones {
   public static final ImmutableMap FIRST_TILE_RENDERED;
   public static final ImmutableMap MAP_SETTLED;
   public static final ImmutableMap VIEWPORT_FULL;
   public static final ImmutableMap LABELS_PLACED;

   static {
      FIRST_TILE_RENDERED = ImmutableMap.of(MapMode.PRIMARY_MAP, "First map tile has rendered", MapMode.AUXILIARY_CLUSTER_MAP, "First map tile has rendered AUXILIARY_CLUSTER_MAP");
      MAP_SETTLED = ImmutableMap.of(MapMode.PRIMARY_MAP, "Map view settled", MapMode.AUXILIARY_CLUSTER_MAP, "Map view settled AUXILIARY_CLUSTER_MAP");
      VIEWPORT_FULL = ImmutableMap.of(MapMode.PRIMARY_MAP, "Full viewport displayed", MapMode.AUXILIARY_CLUSTER_MAP, "Full viewport displayed AUXILIARY_CLUSTER_MAP");
      LABELS_PLACED = ImmutableMap.of(MapMode.PRIMARY_MAP, "All labels placed after map view settled", MapMode.AUXILIARY_CLUSTER_MAP, "All labels placed after map view settled AUXILIARY_CLUSTER_MAP");
   }
}
