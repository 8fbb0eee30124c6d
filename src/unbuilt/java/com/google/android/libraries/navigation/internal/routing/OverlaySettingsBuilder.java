/*
 * Seeds the superclass with OverlaySettings.defaultInstance, so constructing one first forces
 * OverlaySettings' static initializer to run.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link OverlaySettings}.
 */
public final class OverlaySettingsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public OverlaySettingsBuilder() {
        super(OverlaySettings.defaultInstance);
    }
}
