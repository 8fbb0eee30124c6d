/*
 * Binding that exposes the ConfigSource stored in the ConfigSourceHolder the wrapped provider
 * supplies; get is typed to ConfigSource, which VectorBaseProvider relies on when it calls this
 * class directly.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.config.ConfigSourceHolder;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class ConfigSourceProvider implements BindingFactory {
    private final Provider2 provider;

    public ConfigSourceProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final ConfigSource get(){
        // There is no null check, so whatever the holder's source field contains is returned as
        // is.
        return ((ConfigSourceHolder)provider.get()).source;
    }
}
