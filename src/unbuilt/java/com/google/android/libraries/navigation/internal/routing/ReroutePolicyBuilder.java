/*
 * Returned by ReroutePolicy for code 5; its constructor passes ReroutePolicy.defaultInstance, with
 * limit 5, to the superclass.
 */
package com.google.android.libraries.navigation.internal.routing;

/**
 * Builder for {@link ReroutePolicy}.
 */
public final class ReroutePolicyBuilder extends com.google.android.libraries.navigation.internal.ado.bd_2 implements com.google.android.libraries.navigation.internal.ado.db_2 {
    public ReroutePolicyBuilder() {
        super(ReroutePolicy.defaultInstance);
    }
}
