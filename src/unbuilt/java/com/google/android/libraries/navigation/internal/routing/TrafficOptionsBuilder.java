/*
 * Returned by TrafficOptions for code 5; its constructor passes TrafficOptions.defaultInstance,
 * style list included, to the superclass.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link TrafficOptions}.
 */
public final class TrafficOptionsBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public TrafficOptionsBuilder() {
        super(TrafficOptions.defaultInstance);
    }
}
