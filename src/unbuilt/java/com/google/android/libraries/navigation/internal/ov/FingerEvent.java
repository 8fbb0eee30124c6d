/*
 * Wraps the gesture type of a finger action and tells whether that action ends the touch.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.gesture2.FlingEvent;
import com.google.android.libraries.navigation.internal.yg.DebugStringBuilder;
import com.google.android.libraries.navigation.internal.yg.DebugStrings;

public final class FingerEvent {
    public final FlingEvent type;

    public FingerEvent(FlingEvent actiontype) {
        this.type = actiontype;
    }

    /**
     * True only for the last finger lifting or a cancelled finger action; every other type,
     * including null, gives false.
     */
    public final boolean isFingerReleased() {
        FlingEvent actionType = this.type;
        return actionType == FlingEvent.LAST_FINGER_UP || actionType == FlingEvent.FINGER_ACTION_CANCEL;
    }

    @Override
    public final String toString() {
        // Output lists the event as a single named type value.
        DebugStringBuilder builder = DebugStrings.describe(this);
        builder.withValue("type", this.type);
        return builder.toString();
    }
}
