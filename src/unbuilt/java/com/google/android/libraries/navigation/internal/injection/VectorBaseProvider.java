/*
 * Binding that extracts a value from the ConfigSource of a ConfigSourceProvider and returns it as
 * a one-entry immutable mapping keyed by ResponseStatus.GMM_VECTOR_BASE.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.collections.ImmutableMapping;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.configsource.ConfigSources;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;

public final class VectorBaseProvider implements BindingFactory {
    private final Provider2 provider;

    public VectorBaseProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        // The provider is cast to ConfigSourceProvider and its typed get called directly, so it
        // must be exactly that class rather than any Provider2.
        ConfigSource configSource = ((ConfigSourceProvider)provider).get();
        return ImmutableMapping.of(ResponseStatus.GMM_VECTOR_BASE, ConfigSources.extract(configSource));
    }
}
