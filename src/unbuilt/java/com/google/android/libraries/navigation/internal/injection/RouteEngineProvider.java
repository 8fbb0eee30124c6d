/*
 * Binding that builds a StatsEntry from the current client info, the label of the RouteOption
 * supplied by one provider, and a supplier backed by the Context from the other. Both values are
 * resolved again on each get, and a new entry is returned.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.util.ClientInfo2;
import com.google.android.libraries.navigation.internal.common.SupplierWrapper;
import com.google.android.libraries.navigation.internal.versioning.RouteOption;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.netstats.StatsEntry;

public final class RouteEngineProvider implements BindingFactory {
    private final Provider2 contextProvider;
    private final Provider2 dataProvider;

    public RouteEngineProvider(Provider2 injector, Provider2 app){
        contextProvider = injector;
        dataProvider = app;
    }

    @Override
    public final Object get(){
        Context context = (Context)contextProvider.get();
        RouteOption routeOption = (RouteOption)dataProvider.get();
        // The Context is not passed directly; it is wrapped in a ContextSupplier and then through
        // SupplierWrapper.wrap, so the entry receives a supplier rather than the Context itself.
        return new StatsEntry(
                ClientInfo2.current(),
                routeOption.getLabel(),
                SupplierWrapper.wrap(new ContextSupplier(context))
        );
    }
}
