/*
 * Passes DrivingSettings.defaultInstance to the superclass; DrivingSettings returns this builder
 * when its method a gets code 5.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link DrivingSettings}.
 */
public final class TrafficSettingsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public TrafficSettingsBuilder() {
        super(DrivingSettings.defaultInstance);
    }
}
