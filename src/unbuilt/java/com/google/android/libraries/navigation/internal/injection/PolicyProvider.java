/*
 * Binding that extracts the RouteLeg from the ConfigHolder supplied by the wrapped provider,
 * failing at binding time if it is null.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.settings.ConfigHolder;
import com.google.android.libraries.navigation.internal.routeproto2.RouteLeg;

public final class PolicyProvider implements BindingFactory {
    private final Provider2 provider;

    public PolicyProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        RouteLeg routeLeg = ((ConfigHolder)provider.get()).getRouteLeg();
        // Without this check a null RouteLeg would be handed to consumers and fail only where it
        // is first used.
        Checks.checkNotNull(routeLeg);
        return routeLeg;
    }
}
