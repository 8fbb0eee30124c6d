/*
 * Passes TrafficSettings.defaultInstance to the superclass constructor; TrafficSettings hands out
 * this builder for its code 5.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link TrafficSettings}.
 */
public final class NavConfigBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public NavConfigBuilder() {
        super(TrafficSettings.defaultInstance);
    }
}
