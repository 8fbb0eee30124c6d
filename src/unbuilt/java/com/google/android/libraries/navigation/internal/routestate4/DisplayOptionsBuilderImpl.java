/*
 * Builder that uses setFlags to record whether hideDestinationPins has been set.
 */
package com.google.android.libraries.navigation.internal.routestate4;

final class DisplayOptionsBuilderImpl extends DisplayOptionsBuilder {
    private boolean hideDestinationPins;
    private byte setFlags;

    public DisplayOptionsBuilderImpl() {
    }

    @Override
    public final DisplayOptions2 build() {
        // setFlags is 0 until the setter runs, so a builder constructed directly fails here unless
        // setHideDestinationPins was called.
        if (setFlags == 1) {
            return new DisplayOptionsImpl(hideDestinationPins);
        }
        throw new IllegalStateException("Missing required properties: hideDestinationPins");
    }

    @Override
    public final void setHideDestinationPins(boolean z) {
        hideDestinationPins = z;
        setFlags = 1;
    }
}
