/*
 * Binding that resolves a RouteQuery from the wrapped provider and returns the result of Lookup.of
 * on it, recomputed on every get call.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.routedata.RouteQuery;

public final class ElementProvider implements BindingFactory {
    private final Provider2 provider;

    public ElementProvider(Provider2 registrar){
        provider = registrar;
    }

    @Override
    public final Object get(){
        return Lookup.of((RouteQuery)provider.get());
    }
}
