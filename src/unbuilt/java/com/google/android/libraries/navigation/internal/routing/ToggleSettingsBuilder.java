/*
 * Passes ToggleSettings.defaultInstance to the superclass; reading that field first runs
 * ToggleSettings' static block if it has not yet run.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link ToggleSettings}.
 */
public final class ToggleSettingsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ToggleSettingsBuilder() {
        super(ToggleSettings.defaultInstance);
    }
}
