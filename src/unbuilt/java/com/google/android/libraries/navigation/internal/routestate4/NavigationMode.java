package com.google.android.libraries.navigation.internal.routestate4;

/**
 * Defines the different routing modes of navigation.
 */
public enum NavigationMode {
    /**
     * Navigation without a route to follow.
     */
    FREE_NAV,
    GUIDED_NAV
}
