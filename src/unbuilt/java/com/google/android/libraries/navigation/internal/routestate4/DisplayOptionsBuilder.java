/*
 * Builder contract for DisplayOptions2, with a single settable flag.
 */
package com.google.android.libraries.navigation.internal.routestate4;

public abstract class DisplayOptionsBuilder {
    public abstract DisplayOptions2 build();

    public abstract void setHideDestinationPins(boolean z);
}
