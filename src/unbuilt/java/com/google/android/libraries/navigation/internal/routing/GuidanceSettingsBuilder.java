/*
 * GuidanceSettings returns a new one for code 5; its constructor passes
 * GuidanceSettings.defaultInstance up to the superclass.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link GuidanceSettings}.
 */
public final class GuidanceSettingsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public GuidanceSettingsBuilder() {
        super(GuidanceSettings.defaultInstance);
    }
}
