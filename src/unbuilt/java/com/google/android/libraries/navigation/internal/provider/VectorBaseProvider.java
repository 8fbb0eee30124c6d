/*
 * Wraps the value looked up through an optional provider in a one-entry immutable map keyed by the
 * GMM vector base response status, building a new map on each get() call.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.environment.OptionalProvider;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.sources.ConfigSource;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

public final class VectorBaseProvider implements Provider2 {
    private final ConfigSource provider;

    public VectorBaseProvider(ConfigSource source) {
        this.provider = source;
    }

    @Override
    public Object get() {
        // The source must actually be an OptionalProvider, or this cast throws ClassCastException.
        Lookup lookup = ((OptionalProvider)this.provider).get();
        return ImmutableMap.of(ResponseStatus.GMM_VECTOR_BASE, lookup.get());
    }
}
