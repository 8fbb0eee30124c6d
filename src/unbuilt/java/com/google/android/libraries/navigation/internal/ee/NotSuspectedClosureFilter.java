/*
 * Predicate that rejects incidents whose type number decodes to INCIDENT_SUSPECTED_CLOSURE and
 * accepts all others. Numbers forNumber cannot decode are treated as UNKNOWN_USER_INCIDENT_TYPE
 * and pass.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.messages2.UserIncident;
import com.google.android.libraries.navigation.internal.messages2.UserIncidentType;
import com.google.android.libraries.navigation.internal.yg.Predicate;

public final class NotSuspectedClosureFilter implements Predicate {
    @Override // com.google.android.libraries.navigation.internal.yg.Predicate
    public final boolean apply(Object obj) {
        // Any object that is not a UserIncident throws ClassCastException here.
        UserIncident incident = (UserIncident) obj;
        UserIncidentType type = UserIncidentType.forNumber(incident.type);
        if (type == null) {
            type = UserIncidentType.UNKNOWN_USER_INCIDENT_TYPE;
        }
        return type != UserIncidentType.INCIDENT_SUSPECTED_CLOSURE;
    }
}
