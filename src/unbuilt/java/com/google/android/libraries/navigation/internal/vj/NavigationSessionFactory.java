/*
 * Assembles a new NavigationSession on each a() call, building every dependency anew. The traffic
 * controller, preferences and location source come from their providers, the context is read from
 * the g_2 provider's field a, and a new RouteStore is created directly.
 */
package com.google.android.libraries.navigation.internal.vj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.aes.g_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.vk.TrafficControllerFactory;
import com.google.android.libraries.navigation.internal.vs.RouteStore;
import com.google.android.libraries.navigation.internal.vt.LocationSource;

public final class NavigationSessionFactory implements f_2 {
    private final a_2 contextProvider;
    private final a_2 locationProvider;
    private final a_2 preferencesProvider;
    private final a_2 routeProvider;
    private final a_2 trafficProvider;

    public NavigationSessionFactory(a_2 trafficProvider, a_2 routeProvider, a_2 contextProvider, a_2 preferencesProvider, a_2 locationProvider) {
        this.trafficProvider = trafficProvider;
        this.routeProvider = routeProvider;
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.locationProvider = locationProvider;
    }

    @Override
    public final NavigationSession a() {
        // Argument order must match NavigationSession's constructor: traffic, routes, context,
        // preferences, location. trafficProvider and preferencesProvider must be the concrete
        // factory classes named in the casts, or ClassCastException is thrown.
        return new NavigationSession(((TrafficControllerFactory) this.trafficProvider).a(), new RouteStore(), (Context) ((g_2) this.contextProvider).a, ((PreferencesFactory) this.preferencesProvider).a(), (LocationSource) this.locationProvider.a());
    }
}
