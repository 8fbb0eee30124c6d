/*
 * Holds the road-closure state for a navigation session. It keeps a per-type percent table read
 * from the route config, two IncidentQueue instances built from the midtrip experiment options,
 * and sets of pending and closed roads. The constructor builds all of this once, and
 * onSessionUpdated only clears the road sets and counters, so the table and queues last as long as
 * the object. closureQueue keeps alerts accepted by ActiveIncidentPredicate and closureWatcher
 * keeps those accepted by IncidentFlagPredicate. Each queue takes its per-type limits from a
 * different options message.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.listener.NavigationEventListener;
import com.google.android.libraries.navigation.internal.listener.SessionInfo;
import com.google.android.libraries.navigation.internal.messages2.HeaderValue;
import com.google.android.libraries.navigation.internal.messages2.RoadClosureOption;
import com.google.android.libraries.navigation.internal.messages2.TrafficOptions;
import com.google.android.libraries.navigation.internal.routing.RouteSettings;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.guidance2.IncidentType;
import com.google.android.libraries.navigation.internal.util.RoadSet;

import java.util.Set;

public final class Extras implements NavigationEventListener {
    public final EventBus context;
    public final GuidanceRelay host;
    public final ExperimentConfig navigationConfig;
    public final SettingsStore settings;
    public final Clock clock;
    public final Set pendingRoads;
    public final Set closedRoads;
    /**
     * Maps IncidentType to a percent from 0 to 100; it is built in the constructor and never
     * changed afterwards.
     */
    public final ImmutableMap closureIndex;
    final IncidentQueue closureQueue;
    final IncidentQueue closureWatcher;
    /**
     * pendingCount and lastUpdate go back to zero on each session update.
     */
    public int pendingCount;
    public long lastUpdate;

    public Extras(
            EventBus context,
            GuidanceRelay host,
            SettingsStore settingsStore,
            ExperimentConfig navigationConfig,
            Clock clock) {
        this.context = context;
        this.host = host;
        this.navigationConfig = navigationConfig;
        // getRouteConfig reads navigationConfig, so that field must be assigned above before this
        // call.
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        HeaderValue routeConfig = getRouteConfig();
        for (RoadClosureOption option : routeConfig.closureOptions) {
            int reduction = option.percent;
            // Options whose percent lies outside 0..100 are dropped, so 120 or -1 never reach the
            // map; a type number IncidentType does not know is stored as INCIDENT_ROAD_CLOSED.
            if (reduction >= 0 && reduction <= 100) {
                IncidentType type = IncidentType.forNumber(option.type);
                builder.put((type != null) ? type : IncidentType.INCIDENT_ROAD_CLOSED, reduction);
            }
        }
        closureIndex = builder.build();
        settings = settingsStore;
        this.clock = clock;
        pendingRoads = new RoadSet();
        closedRoads = new RoadSet();

        // A missing d message falls back to the default TrafficOptions; its option list becomes
        // closureQueue's per-type limits through RoadClosureEntryFunction.
        TrafficOptions midtripOptions = navigationConfig.getUgcMidtrip().d;
        if (midtripOptions == null) {
            midtripOptions = TrafficOptions.DEFAULT_INSTANCE;
        }
        closureQueue = new IncidentQueue(
                new ActiveIncidentPredicate(),
                ImmutableMap.copyOf(FluentIterable.from(midtripOptions.options).transform(new RoadClosureEntryFunction()))
        );

        // The same fallback applies to the e message, whose entries become closureWatcher's limits
        // through IncidentClosureEntryFunction.
        midtripOptions = navigationConfig.getUgcMidtrip().e;
        if (midtripOptions == null) {
            midtripOptions = TrafficOptions.DEFAULT_INSTANCE;
        }
        closureWatcher = new IncidentQueue(
                new IncidentFlagPredicate(),
                ImmutableMap.copyOf(FluentIterable.from(midtripOptions.options).transform(new IncidentClosureEntryFunction()))
        );
    }

    @Override
    public final void onVisibilityChanged(boolean gained) {}

    public final HeaderValue getRouteConfig() {
        return navigationConfig.getUserGeneratedContent().getHeaderValue();
    }

    public final RouteSettings getSettings() {
        return navigationConfig.getExperimentState().getRouteSettings();
    }

    @Override
    public final void onSessionUpdated(SessionInfo session) {
        // Each session starts with no counted, pending or closed roads, while closureIndex and
        // both queues are kept as they are.
        pendingCount = 0;
        lastUpdate = 0;
        closedRoads.clear();
        pendingRoads.clear();
    }
}
