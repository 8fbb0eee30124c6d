/*
 * Second stage of IncidentUiHelper.filterIncidents: it keeps an incident unless its decoded type
 * is INCIDENT_POLICE_PRESENCE or INCIDENT_MOBILE_SPEED_CAMERA. It holds the helper only to reach
 * sessionGate.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.messages2.UserIncident;
import com.google.android.libraries.navigation.internal.messages2.UserIncidentType;
import com.google.android.libraries.navigation.internal.yg.Predicate;

public final class ReportableIncidentFilter implements Predicate {
    public final IncidentUiHelper helper;

    public ReportableIncidentFilter(IncidentUiHelper incidentUiHelper) {
        this.helper = incidentUiHelper;
    }

    // Drops police presence and mobile speed camera reports.
    @Override // com.google.android.libraries.navigation.internal.yg.Predicate
    public final boolean apply(Object obj) {
        UserIncident incident = (UserIncident) obj;
        // The gate's answer does not affect the result; the call only makes SessionCheck look up
        // the current session.
        this.helper.sessionGate.isEnabled();
        UserIncidentType type = UserIncidentType.forNumber(incident.type);
        if (type == null) {
            type = UserIncidentType.UNKNOWN_USER_INCIDENT_TYPE;
        }
        // Both checks decode the same number, so an undecodable number becomes
        // UNKNOWN_USER_INCIDENT_TYPE and passes both.
        if (type != UserIncidentType.INCIDENT_POLICE_PRESENCE) {
            UserIncidentType sameType = UserIncidentType.forNumber(incident.type);
            if (sameType == null) {
                sameType = UserIncidentType.UNKNOWN_USER_INCIDENT_TYPE;
            }
            if (sameType != UserIncidentType.INCIDENT_MOBILE_SPEED_CAMERA) {
                return true;
            }
        }
        return false;
    }
}
