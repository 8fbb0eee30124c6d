/*
 * Event sink used for zoom posts: accept casts each listener to ZoomListener and passes it the
 * stored zoom event.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.yg.EventSink;

public final class ZoomDispatcher implements EventSink {
    public final ZoomEvent zoomEvent;

    public ZoomDispatcher(ZoomEvent zoomEvent) {
        this.zoomEvent = zoomEvent;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.EventSink
    public final void accept(Object classToPublishTo) {
        ((ZoomListener) classToPublishTo).onZoom(this.zoomEvent);
    }
}
