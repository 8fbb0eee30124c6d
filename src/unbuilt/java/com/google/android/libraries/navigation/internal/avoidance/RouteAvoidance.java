package com.google.android.libraries.navigation.internal.avoidance;

/** Enumeration of route avoidance options. */
public enum RouteAvoidance {
  GOOD_TO_GO,
  /**
   * The V2 entry is a separate value, so both forms stay distinguishable.
   */
  JP_ELECTRONIC_TOLL_COLLECTION_CARD,
  JP_ELECTRONIC_TOLL_COLLECTION_CARD_V2,
  /** Avoid highways. */
  AVOID_HIGHWAYS,
  /** Avoid toll roads. */
  AVOID_TOLLS,
  /** Prefer fuel efficient routes. */
  PREFER_FUEL_EFFICIENT_ROUTING,
  AVOID_FERRIES,
  /** Avoid roads restricted by the odd-even rule. */
  AVOID_ODD_EVEN_ROADS,
  /** Avoid rodizio areas. */
  AVOID_RODIZIO_AREAS,
  /** Avoid Manila number coding roads. */
  AVOID_MANILA_NUMBER_CODING_ROADS,
  /** Avoid roads restricted by the Sello Verde program. */
  AVOID_SANTIAGO_SELLO_VERDE_ROADS,
  /**
   * Entries from here on are not avoidances in the plain sense, but share this enum; code that
   * relies on ordinal() depends on this order.
   */
  TRIP_ORDER,
  TARGET_DISTANCE,
  AVOID_WHEELCHAIR_INACCESSIBLE_ROUTES,
  SEE_TOLL_PASS_PRICES,
  ENERGY_CONSUMPTION_ENGINE_TYPE,
  PREFERRED_VEHICLE_KEY,
  /** Prefer HOV (High Occupancy Vehicles) roads. */
  PREFER_HOV;
}
