/*
 * Dismiss callback for one incident card. When a() runs, it passes the stored incident to the
 * listener of the IncidentList that created this action.
 */
package com.google.android.libraries.navigation.internal.ef;

import com.google.android.libraries.navigation.internal.messages2.ex_2;
import com.google.android.libraries.navigation.internal.ei.d$a;

public final class DismissAction implements d$a {

    public final IncidentList incidents;

    public final ex_2 incident;

    public DismissAction(IncidentList incidents, ex_2 incident) {
        this.incidents = incidents;

        this.incident = incident;
    }

    @Override
    public final void a() {
        this.incidents.listener.onIncident(this.incident);
    }
}
