/*
 * Binding that looks up the ManagedService for the Context supplied by the wrapped provider and
 * refuses to hand out a null service.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.services.ManagedService;
import com.google.android.libraries.navigation.internal.services.ServiceLocator;

public final class ClientProvider implements BindingFactory {
    private final Provider2 provider;

    public ClientProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        ManagedService managedService = ServiceLocator.get((Context)provider.get());
        // checkNotNull makes a null lookup result fail here, at binding time, rather than later in
        // whatever consumes the service.
        Checks.checkNotNull(managedService);
        return managedService;
    }
}
