/*
 * Event2 pairing a NavEvent with a boolean flag; the constructor's waypoint argument becomes
 * segment and flag becomes enabled. The class can be subclassed, but its Event2 flag methods are
 * final.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.sy.NavEvent;

public class SegmentWithFlag implements Event2 {
    public final NavEvent segment;
    public final boolean enabled;

    public SegmentWithFlag(NavEvent waypoint, boolean flag) {
        this.segment = waypoint;
        this.enabled = flag;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final boolean isAbortable() {
        return false;
    }
}
