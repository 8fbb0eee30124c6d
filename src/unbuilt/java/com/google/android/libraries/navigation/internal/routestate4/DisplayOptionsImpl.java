/*
 * Immutable DisplayOptions2 holding a single flag, with value equality and a matching hash.
 */
package com.google.android.libraries.navigation.internal.routestate4;

public final class DisplayOptionsImpl extends DisplayOptions2 {
    public final boolean hideDestinationPins;

    public DisplayOptionsImpl(boolean hideDestinationPins) {
        this.hideDestinationPins = hideDestinationPins;
    }

    @Override
    public final boolean isHideDestinationPins() {
        return this.hideDestinationPins;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any DisplayOptions2, not just this class, and compares only the flag.
        return (obj instanceof DisplayOptions2) && this.hideDestinationPins == ((DisplayOptions2) obj).isHideDestinationPins();
    }

    @Override
    public final int hashCode() {
        // Gives 1231 for true and 1237 for false, each XORed with 1000003, so objects that are
        // equal hash equally.
        return (true != this.hideDestinationPins ? 1237 : 1231) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "DisplayOptions{hideDestinationPins=" + this.hideDestinationPins + "}";
    }
}
