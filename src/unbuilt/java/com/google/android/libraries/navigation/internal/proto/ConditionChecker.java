/*
 * Reports readiness as whether the touch controller's current touch settings are enabled.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.gesture.MapTouchController;

public final class ConditionChecker {

    final MapTouchController provider;

    public ConditionChecker(MapTouchController provider) {
        this.provider = provider;
    }

    public final boolean isReady() {
        // Asks the controller for its settings on every call, so no state is kept here.
        return this.provider.getTouchSettings().isEnabled();
    }
}
