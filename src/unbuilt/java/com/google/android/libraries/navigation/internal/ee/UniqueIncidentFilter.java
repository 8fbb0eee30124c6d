/*
 * Stateful predicate that passes the first incident of each decoded type and rejects later ones,
 * recording types in a Set supplied by the caller. Because the set persists between apply calls,
 * one set serves one pass over a list; IncidentUiHelper.filterIncidents creates a new HashSet each
 * call. All undecodable numbers share UNKNOWN_USER_INCIDENT_TYPE, so only the first of them
 * passes.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.messages2.UserIncident;
import com.google.android.libraries.navigation.internal.messages2.UserIncidentType;
import com.google.android.libraries.navigation.internal.yg.Predicate;

import java.util.Set;

public final class UniqueIncidentFilter implements Predicate {
    public final Set seenTypes;

    public UniqueIncidentFilter(Set set) {
        this.seenTypes = set;
    }

    // Accepts only the first incident of each type.
    @Override // com.google.android.libraries.navigation.internal.yg.Predicate
    public final boolean apply(Object obj) {
        UserIncident incident = (UserIncident) obj;
        UserIncidentType type = UserIncidentType.forNumber(incident.type);
        if (type == null) {
            type = UserIncidentType.UNKNOWN_USER_INCIDENT_TYPE;
        }
        // The type is added only after the contains check fails, so an incident whose type is
        // already in the set leaves the set unchanged.
        if (this.seenTypes.contains(type)) {
            return false;
        }
        UserIncidentType sameType = UserIncidentType.forNumber(incident.type);
        if (sameType == null) {
            sameType = UserIncidentType.UNKNOWN_USER_INCIDENT_TYPE;
        }
        this.seenTypes.add(sameType);
        return true;
    }
}
