/*
 * Picks the string id for the guidance status message and reports whether any message applies.
 * Connection problems take precedence, then a missing location, then rerouting. hasMessage checks
 * the same three conditions. Calling getMessageId2 only when hasMessage is true therefore avoids
 * the -1 fallback, which also logs at debug-fatal level.
 */
package com.google.android.libraries.navigation.internal.spantext;

import com.google.android.libraries.navigation.internal.b.LogHelper;
import com.google.android.libraries.navigation.internal.eb.NavStrings;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.logging2.DebugFatalLevel;
import com.google.android.libraries.navigation.internal.sy.GuidanceState;
import com.google.android.libraries.navigation.internal.yk.Logger;

public final class MessageIdHelper {
    private static final Logger LOGGER = Logger.create("com.google.android.libraries.navigation.internal.ui.b");

    /**
     * True when the location is not hidden but the provider is unavailable, or when there is no
     * location, no last fix and locationPending is false.
     */
    private static boolean isMessageVisible(GuidanceState guidanceState) {
        if (!guidanceState.locationHidden && guidanceState.getLocationState().provider.unavailable) {
            return true;
        }
        if (!guidanceState.hasLocation && guidanceState.getLocationState().lastFix == null && !guidanceState.locationPending) {
            return true;
        }
        return false;
    }

    public static int getMessageId2(GuidanceState guidanceState) {
        if (guidanceState.isConnectionProblem()) {
            // In offline mode, or when the connection is not flagged as lost, the rerouting string
            // is shown instead of the data-connection-lost string.
            if (guidanceState.offlineMode || !guidanceState.connectionLost) {
                return IncidentStringIds.daRerouting;
            }
            return IncidentStringIds.daDataConnectionLost;
        } else if (isMessageVisible(guidanceState)) {
            return NavStrings.locationNotYetAvailable;
        } else {
            if (guidanceState.rerouting) {
                return IncidentStringIds.daRerouting;
            }
            // This is reached only when hasMessage would return false; the caller must handle the
            // -1 result.
            LogHelper.log(DebugFatalLevel.LEVEL, "Calling getMessageId() when there is no message to display", '\u072c', LOGGER);
            return -1;
        }
    }

    public static boolean hasMessage(GuidanceState guidanceState) {
        return guidanceState.rerouting || guidanceState.isConnectionProblem() || isMessageVisible(guidanceState);
    }
}
