/*
 * Binding that creates a new ConfigSourceHolder around the wrapped provider itself on each get,
 * passing the provider rather than a value resolved from it.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.config.ConfigSourceHolder;
import com.google.android.libraries.navigation.internal.provider.Provider2;

public final class ListenerProvider implements BindingFactory {
    private final Provider2 provider;

    public ListenerProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        return new ConfigSourceHolder(provider);
    }
}
