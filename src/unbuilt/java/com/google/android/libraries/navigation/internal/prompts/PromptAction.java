/*
 * Lists the actions a prompt reports through PromptDetails.getActionType; ordinals follow
 * declaration order, so inserting a constant shifts every later ordinal.
 */
package com.google.android.libraries.navigation.internal.prompts;

/** Kinds of action a prompt can take. */
public enum PromptAction {
  ACCEPT, DISMISS, EDIT, EXIT, NAVIGATE, REPLACE_STOP, ADD_STOP, REMOVE_STOP, SEARCH, REROUTE,
  ADD_PARKING, SHARE, CONFIRM, DENY, NAV_CORE_ARRIVAL, EXIT_NAV_AND_ETA_SHARING,
  WHY_THIS_AD_DISMISS, REPLACE_EV_CHARGING_STATION, MAPS_SUGGEST_CHARGING_STATION_SEARCH, 
}
