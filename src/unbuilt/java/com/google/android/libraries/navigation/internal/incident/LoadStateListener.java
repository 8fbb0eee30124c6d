/*
 * Request listener that turns a route lookup outcome into the card's headline, content, incident
 * data and load state, then dispatches the card. onError supplies the result as a RouteList, while
 * onResponse supplies only debug info. Every path inside the enabled check ends with one dispatch.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.routing.RouteList;
import com.google.android.libraries.navigation.internal.routing.RouteUpdate;
import com.google.android.libraries.navigation.internal.res.AssetIds;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.jk.LayoutIds;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.netstats.DebugLogger;
import com.google.android.libraries.navigation.internal.tj.Incident;
import com.google.android.libraries.navigation.internal.viewmodel.LoadState;

final class LoadStateListener implements Listener {

    final IncidentCard card;

    public LoadStateListener(IncidentCard incidentCard) {
        this.card = incidentCard;
    }

    @Override // com.google.android.libraries.navigation.internal.requests3.Listener
    public final void onError(FrozenRequest frozenRequest, Object result) {
        // The cast throws ClassCastException if the result is not a RouteList; a null result is
        // allowed and leads to the error state.
        updateFromResult((RouteList) result, null);
    }

    @Override // com.google.android.libraries.navigation.internal.requests3.Listener
    public final void onResponse(FrozenRequest frozenRequest, ResponseStatus responseStatus) {
        // The list is null here, so a response always leads to the ERROR branch below.
        updateFromResult(null, responseStatus.debugInfo);
    }

    private final void updateFromResult(RouteList routeList, DebugLogger debugLogger) {
        if (this.card.flags.isEnabled()) {
            // Error wins whenever the list is missing or any debug info is present, even if routes
            // were returned.
            if (routeList == null || debugLogger != null) {
                this.card.headline = this.card.context.getString(LayoutIds.UNABLE_TO_LOAD_DATA);
                // The error branch is the only one that replaces the card content; the empty-list
                // branch leaves any earlier content in place.
                this.card.cardContent = DrawableFactory2.of(AssetIds.errorIcon);
                this.card.loadState = LoadState.ERROR;
            } else if (routeList.routes.isEmpty()) {
                // An empty route list counts as a successful load, with only the headline changed.
                this.card.headline = this.card.context.getString(LayoutIds.INCIDENT_CLEARED_UP);
                this.card.loadState = LoadState.LOADED;
            } else {
                // Only the first route update is used; any later entries are ignored.
                RouteUpdate routeUpdate = (RouteUpdate) routeList.routes.get(0);
                Incident incident = Incident.fromProto(routeUpdate);
                this.card.bindIncidentData(incident);
                // Title and summary are replaced only when both strings are non-empty; for
                // example, a phone with an empty website keeps the card's existing title and
                // summary.
                if (!routeUpdate.phone.isEmpty() && !routeUpdate.website.isEmpty()) {
                    this.card.title = routeUpdate.phone;
                    this.card.summary = routeUpdate.website;
                }
                this.card.loadState = LoadState.LOADED;
            }
            this.card.dispatcher.dispatch(this.card);
        }
    }
}
