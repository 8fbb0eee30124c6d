/*
 * Passes RouteSettings.defaultInstance to the superclass; RouteSettings hands out a new one
 * whenever its method a sees code 5.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link RouteSettings}.
 */
public final class RouteSettingsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public RouteSettingsBuilder() {
        super(RouteSettings.defaultInstance);
    }
}
