/*
 * Base for incident-report events, requiring subclasses to supply a speed limit, an ao_2 type and
 * a cool-off flag; final overrides keep handled and abortable false.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.routestate4.DistanceOptions;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public abstract class ReportIncidentEvent implements com.google.android.libraries.navigation.internal.events2.Event2 {

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }

    public abstract DistanceOptions getSpeedLimit();

    public abstract ao_2 getType();

    public abstract boolean isCooloffActive();
}
