/*
 * A navigation task for one incident. sendRequest sends a TimestampList holding the incident's
 * timestamp through incidentCall, and the reply returns through the Listener callbacks into
 * handleResult. handleResult records the outcome in promptState, then either submits the prompt or
 * posts a SegmentHolder. promptState is also what state() returns, so the base task and posted
 * events see the object handleResult changes.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.tj.Incident;
import com.google.android.libraries.navigation.internal.incident.IncidentBuilder;
import com.google.android.libraries.navigation.internal.incident.IncidentBuilderImpl;
import com.google.android.libraries.navigation.internal.model.SegmentHolder;
import com.google.android.libraries.navigation.internal.navevents.BonusAdapter;
import com.google.android.libraries.navigation.internal.sy.ModeEvent;
import com.google.android.libraries.navigation.internal.netstats.RequestError;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.routing.RouteList;
import com.google.android.libraries.navigation.internal.routing.TimestampBuilder;
import com.google.android.libraries.navigation.internal.routing.TimestampList;
import com.google.android.libraries.navigation.internal.rpc.TrafficIncidentCall;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

public final class RoutePrompt extends AbstractNavigationTask implements Listener {
    private final TrafficIncidentCall incidentCall;
    private final BonusAdapter promptState;

    public RoutePrompt(EventBus eventBus, TrafficIncidentCall trafficIncidentCall, NavigationSessionListener navigationSessionListener, Options options, Incident incident) {
        super(options, eventBus);
        this.incidentCall = trafficIncidentCall;
        // The reroute flag is false when no session listener is given; otherwise it is whatever
        // shouldReroute returns for this incident.
        this.promptState = new BonusAdapter(incident, navigationSessionListener != null && navigationSessionListener.shouldReroute(incident));
    }

    private final void handleResult(RouteList routeList, RequestError requestError) {
        // A null route list counts as failure even if no error came with it: the state's mode is
        // set to 2 and the state is posted instead of a prompt being submitted.
        if (routeList == null || requestError != null) {
            state().mode = 2;
            this.dispatcher.post(new SegmentHolder(state()));
            return;
        }
        // An empty response still submits the prompt, with routesEmpty marking that no route came
        // back.
        if (routeList.routes.isEmpty()) {
            this.promptState.routesEmpty = true;
            submitPrompt();
            return;
        }
        // Only the first route is used; it replaces the stored incident after being copied with
        // active set to false.
        Incident from = Incident.fromProto(routeList.routes.get(0));
        IncidentBuilder incidentBuilder = new IncidentBuilderImpl(from);
        incidentBuilder.setActive(false);
        BonusAdapter bonusAdapter = this.promptState;
        from = incidentBuilder.build();
        bonusAdapter.incident = from;
        submitPrompt();
    }

    @Override
    public final void onSuccess(FrozenRequest frozenRequest, Object obj) {
        handleResult((RouteList) obj, null);
    }

    @Override
    public final void onFailure(FrozenRequest frozenRequest, ResponseStatus responseStatus) {
        handleResult(null, responseStatus.error);
    }

    @Override
    protected final ModeEvent state() {
        return this.promptState;
    }

    @Override
    protected final void sendRequest() {
        TimestampBuilder builder = (TimestampBuilder) TimestampList.DEFAULT_INSTANCE.createBuilder();
        builder.addTimestamp(this.promptState.incident.getTimestampMillis());
        // setDefaultFlag writes to builder.instance directly, so the builder first makes sure that
        // instance is its own mutable copy.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        TimestampList.setDefaultFlag((TimestampList) builder.instance);
        TimestampList request = (TimestampList) builder.build();
        // This task is passed as the listener, so onSuccess or onFailure later feeds handleResult.
        this.incidentCall.executeDeprecated(request, this, ThreadChecker.DEFAULT);
    }
}
