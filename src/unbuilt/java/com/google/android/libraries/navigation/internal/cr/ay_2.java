/*
 * Enumerates nine SHOW_ and CAR_ modes; no fields or behaviour are attached to the constants.
 */
package com.google.android.libraries.navigation.internal.cr;

public enum ay_2 {
    SHOW_NONE,
    SHOW_ALTERNATES_ONLY,
    SHOW_ALTERNATES_WITH_ALL_SEMANTIC_LABELS,
    SHOW_ALL,
    SHOW_AS_CURRENT_FASTER,
    SHOW_AS_NEW_CLOSED,
    SHOW_AS_NEW_CURRENT,
    CAR_ALTERNATES,
    SHOW_ALTERNATES_AND_LOW_PRIORITY
}
