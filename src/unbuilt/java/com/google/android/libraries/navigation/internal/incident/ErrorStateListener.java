/*
 * Request listener that updates a shared IncidentCard and asks the card's dispatcher to publish
 * it. Both callbacks funnel into updateState: onError passes null, while onResponse passes the
 * response's debug info. Nothing changes unless the card's flags are enabled and the card has both
 * title and summary.
 */
package com.google.android.libraries.navigation.internal.incident;

import android.text.TextUtils;

import com.google.android.libraries.navigation.internal.messages.SecondMessage;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.netstats.DebugLogger;
import com.google.android.libraries.navigation.internal.res.LocationMapHelper;

final class ErrorStateListener implements Listener {

    /**
     * Card shared with the other listeners in this package; it is mutated in place and then
     * dispatched.
     */
    final IncidentCard card;

    public ErrorStateListener(IncidentCard incidentCard) {
        this.card = incidentCard;
    }

    @Override // com.google.android.libraries.navigation.internal.requests3.Listener
    public final void onError(FrozenRequest frozenRequest, Object result) {
        SecondMessage secondMessage = (SecondMessage) result;
        updateState(null);
    }

    @Override // com.google.android.libraries.navigation.internal.requests3.Listener
    public final void onResponse(FrozenRequest frozenRequest, ResponseStatus responseStatus) {
        updateState(responseStatus.debugInfo);
    }

    /**
     * A non-null logger clears the four request flags before dispatching, while null marks the
     * card visible; dispatch happens in both cases, but only when the guard below passes.
     */
    public final void updateState(DebugLogger debugLogger) {
        if (this.card.flags.isEnabled() && this.card.hasTitleAndSummary()) {
            if (debugLogger != null) {
                this.card.requested = false;
                this.card.deleteRequested = false;
                this.card.shareRequested = false;
                this.card.editRequested = false;
                this.card.dispatcher.dispatch(this.card);
                String string = this.card.context.getString(LocationMapHelper.failureMessage);
                if (string != null) {
                    TextUtils.isEmpty(string);
                }
                return;
            }
            // Reached only with a null logger, which is the path onError always takes.
            this.card.visible = true;
            this.card.dispatcher.dispatch(this.card);
        }
    }
}
