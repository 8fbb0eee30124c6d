/*
 * Hands ViewSettings.defaultInstance to the superclass constructor, forcing ViewSettings' static
 * initializer to run before the first builder exists.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link ViewSettings}.
 */
public final class ViewSettingsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ViewSettingsBuilder() {
        super(ViewSettings.defaultInstance);
    }
}
