/*
 * Event sink used for finger posts: accept casts each listener to FingerListener and passes it the
 * stored finger event.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.yg.EventSink;

public final class FingerDispatcher implements EventSink {
    public final FingerEvent fingerEvent;

    public FingerDispatcher(FingerEvent fingerEvent) {
        this.fingerEvent = fingerEvent;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.EventSink
    public final void accept(Object classToPublishTo) {
        ((FingerListener) classToPublishTo).onFingerEvent(this.fingerEvent);
    }
}
