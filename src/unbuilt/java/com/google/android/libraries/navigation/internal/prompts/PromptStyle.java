/*
 * Enumerates the visual styles a prompt can take; ordinals follow declaration order.
 */
package com.google.android.libraries.navigation.internal.prompts;

/** Styles of a prompt. */
public enum PromptStyle {
  DEFAULT, CHEVRON_PICKER, PROMPT_WITH_CHOICE, NAVIGATION_POPUP, JRNY_PENDING, JRNY_PEOPLE_PICKER,
  REPORT_INCIDENT, VOTABLE_INCIDENT, WAYPOINT_ALERT, ENROUTE_SEARCH_RESULT_LIST, AD_POI
}
