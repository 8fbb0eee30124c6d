/*
 * A switch that can be activated, deactivated, reset and queried for whether it is enabled.
 */
package com.google.android.libraries.navigation.internal.ua;

public interface FeatureToggle {
    void activate();

    void deactivate();

    boolean isEnabled();

    void reset();
}
