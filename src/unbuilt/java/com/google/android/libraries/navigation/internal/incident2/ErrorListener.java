/*
 * Forwards each reported Incident straight to a ReportIncidentController's submitReport and adds
 * no filtering or state of its own.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.messages2.Incident;
import com.google.android.libraries.navigation.internal.ef.IncidentListener;

public final class ErrorListener implements IncidentListener {
    public final ReportIncidentController delegate;

    public ErrorListener(ReportIncidentController reportIncidentController) {
        this.delegate = reportIncidentController;
    }

    @Override // com.google.android.libraries.navigation.internal.ef.IncidentListener
    public final void onIncident(Incident incident) {
        this.delegate.submitReport(incident);
    }
}
