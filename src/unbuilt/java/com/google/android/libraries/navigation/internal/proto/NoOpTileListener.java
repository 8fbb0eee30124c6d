/*
 * Implements LayerHooks so that its lifecycle, visibility and observer callbacks do nothing, and
 * it reports the shared RouteListMessage default instance as its default message.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.layer.LayerHooks;
import com.google.android.libraries.navigation.internal.maps.MapObserver;
import com.google.android.libraries.navigation.internal.messages5.RouteListMessage;
import com.google.android.libraries.navigation.internal.protos.ProtoMessage;

final class NoOpTileListener implements LayerHooks {
    public NoOpTileListener() {
        super();
    }

    @Override // LayerHooks
    public final void onAttach() {}

    @Override // LayerHooks
    public final void onDetach() {}

    @Override // LayerHooks
    public final void onShow() {}

    @Override // LayerHooks
    public final void onHide() {}

    @Override
    public final void onStart() {}

    @Override
    public final void onStop() {}

    @Override
    public final void post(Runnable runnable) {
        throw new NullPointerException();
    }

    /**
     * The observer is dropped rather than stored, so nothing set here is notified later.
     */
    @Override
    public final void setMapObserver(MapObserver listener) {}

    @Override
    public final void refresh() {
        throw new NullPointerException();
    }

    @Override
    public final void clear() {}

    @Override
    public final ProtoMessage getDefaultMessage() {
        // Returns the shared static instance rather than building a message, so each call yields
        // the same object.
        return RouteListMessage.defaultInstance;
    }
}
