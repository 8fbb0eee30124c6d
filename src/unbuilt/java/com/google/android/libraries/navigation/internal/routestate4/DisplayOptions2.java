/*
 * Route display options value. builder() returns a builder with hideDestinationPins already set to
 * false, so build() succeeds without any setter call.
 */
package com.google.android.libraries.navigation.internal.routestate4;

public abstract class DisplayOptions2 {
    public abstract boolean isHideDestinationPins();

    public static DisplayOptionsBuilder builder() {
        DisplayOptionsBuilderImpl displayOptionsBuilderImpl = new DisplayOptionsBuilderImpl();
        displayOptionsBuilderImpl.setHideDestinationPins(false);
        return displayOptionsBuilderImpl;
    }
}
