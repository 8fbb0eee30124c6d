/*
 * Supplies the singleton NavigatorProvider, wiring in the shared builder, session factory and
 * route callback executor. Each call makes a new single-thread executor for uiExecutor, so the
 * init completions of one provider run one at a time on that thread.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.routeresults.RouteExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class NavigatorSingletonSupplier implements com.google.android.libraries.navigation.internal.base.Supplier {
    @Override
    public final Object get() {
        NavigatorBuilder navigatorBuilder = NavigatorBuilderImpl.INSTANCE;
        SessionFactory sessionFactory = SessionFactoryImpl.INSTANCE;
        Executor callbackExecutor = RouteExecutors.CALLBACK_EXECUTOR;
        Executor executor = Executors.newSingleThreadExecutor();
        return new NavigatorProvider(navigatorBuilder, sessionFactory, callbackExecutor, executor);
    }
}
