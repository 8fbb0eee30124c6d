/*
 * Forwards each proto result to the card's executor as a ResultUpdateTask, but only while the
 * card's flags are enabled.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.results.ProtoResult;
import com.google.android.libraries.navigation.internal.results.ResultListener;

final class ResultCallback implements ResultListener {

    final IncidentCard card;

    public ResultCallback(IncidentCard incidentCard) {
        this.card = incidentCard;
    }

    @Override // com.google.android.libraries.navigation.internal.results.ResultListener
    public final void onResult(ProtoResult protoResult) {
        // When disabled, the result is dropped and no task is queued.
        if (!this.card.flags.isEnabled()) {
            return;
        }
        // The card is updated on whatever thread the executor runs tasks on, not on the caller's
        // thread.
        this.card.executor.execute(new ResultUpdateTask(this, protoResult));
    }
}
