/*
 * Event sink used for map event posts: accept casts each listener to MapEventListener and passes
 * it the stored map event.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.yg.EventSink;

public final class MapEventDispatcher implements EventSink {
    public final MapEvent mapEvent;

    public MapEventDispatcher(MapEvent mapEvent) {
        this.mapEvent = mapEvent;
    }

    @Override // com.google.android.libraries.navigation.internal.yg.EventSink
    public final void accept(Object classToPublishTo) {
        ((MapEventListener) classToPublishTo).onMapEvent(this.mapEvent);
    }
}
