/*
 * Creates the route decoration layer for a navigation session, wrapped in a Lookup that holds a
 * layer for one camera setting and is Absent otherwise. The context, both context providers and
 * the map helper given at construction are passed into each new manager.
 */
package com.google.android.libraries.navigation.internal.routes;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Absent;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.routestate3.ImmutableOptions;
import com.google.android.libraries.navigation.internal.routestate3.NavOptionsBase;
import com.google.android.libraries.navigation.internal.platform.LocationMapHelper;
import com.google.android.libraries.navigation.internal.providers.ContextProvider;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

public final class RouteLayerFactory {
    private final Context context;
    private final ContextProvider firstContextProvider;
    private final ContextProvider secondContextProvider;
    private final LocationMapHelper locationMapHelper;

    public RouteLayerFactory(Context context, ContextProvider firstContextProvider, ContextProvider secondContextProvider, LocationMapHelper locationMapHelper) {
        this.context = context;
        this.firstContextProvider = firstContextProvider;
        this.secondContextProvider = secondContextProvider;
        this.locationMapHelper = locationMapHelper;
    }

    /**
     * options must be an ImmutableOptions, since it is cast to read its camera; any other
     * NavOptionsBase subtype throws ClassCastException.
     */
    public final Lookup createLayer(NavOptionsBase options) {
        TravelMode travelMode = TravelMode.DRIVE;
        int ordinal = ((ImmutableOptions) options).camera.ordinal();
        // Only the camera enum's first constant, ordinal 0, gets a layer. Each call builds a new
        // RouteDecorationManager, with Absent.INSTANCE in its two optional slots.
        if (ordinal == 0) {
            return Lookup.of(new RouteDecorationManager(this.context, options, Absent.INSTANCE, this.firstContextProvider, this.secondContextProvider, Absent.INSTANCE, this.locationMapHelper));
        }
        // Every other camera value yields no layer.
        return Absent.INSTANCE;
    }
}
