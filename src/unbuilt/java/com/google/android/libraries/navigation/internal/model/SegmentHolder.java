/*
 * Event2 wrapping one NavEvent that is fixed at construction. isHandled and isAbortable always
 * return false. It has the same shape as SegmentUpdate.
 */
package com.google.android.libraries.navigation.internal.model;

import com.google.android.libraries.navigation.internal.events2.Event2;
import com.google.android.libraries.navigation.internal.sy.NavEvent;

public final class SegmentHolder implements Event2 {

    public final NavEvent segment;

    public SegmentHolder(NavEvent segment) {
        this.segment = segment;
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
