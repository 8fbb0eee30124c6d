/*
 * Holds the collaborators of one navigation session in final fields set by the constructor:
 * traffic controller, route store, Android context, preferences and location source. Two non-final
 * fields, state and thresholds, start at SessionState.DEFAULT and lw_2.b.
 */
package com.google.android.libraries.navigation.internal.vj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.vk.TrafficController;
import com.google.android.libraries.navigation.internal.vp.SessionState;
import com.google.android.libraries.navigation.internal.vs.RouteStore;
import com.google.android.libraries.navigation.internal.vt.LocationSource;
import com.google.android.libraries.navigation.internal.yi.ez_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;

public final class NavigationSession implements Component {
    private final Context context;
    private final PreferencesWrapper preferences;
    private final RouteStore routeStore;
    private SessionState state;
    private ez_2 thresholds;
    private final TrafficController trafficController;
    private final LocationSource locationSource;

    public NavigationSession(TrafficController trafficController, RouteStore routeStore, Context context, PreferencesWrapper preferences, LocationSource locationSource) {
        this.trafficController = trafficController;
        this.routeStore = routeStore;
        this.context = context;
        this.preferences = preferences;
        this.locationSource = locationSource;
        // state and thresholds are the only non-final fields. They take fixed starting values here
        // instead of coming from constructor arguments.
        this.state = SessionState.DEFAULT;
        this.thresholds = lw_2.b;
    }
}
