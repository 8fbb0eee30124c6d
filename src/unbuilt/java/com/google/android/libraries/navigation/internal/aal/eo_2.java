/*
 * Three tier constants; TIER_UNSPECIFIED is declared first, so its ordinal is zero.
 */
package com.google.android.libraries.navigation.internal.aal;

public enum eo_2 {
    TIER_UNSPECIFIED,
    TIER_BASIC,
    TIER_PREMIUM
}
