/*
 * Gives map UI code its collaborators through getters and lets MapEventListener instances register
 * and unregister. The getters' declared types differ from their names, e.g. getTileManager returns
 * a Dispatcher and getLabelManager a MessageWriter, so callers should go by the types.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.navigation.internal.event.MapEventListener;
import com.google.android.libraries.navigation.internal.nz.ChannelFactory;
import com.google.android.libraries.navigation.internal.nz.Dispatcher;
import com.google.android.libraries.navigation.internal.nz.MessageWriter;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;

public interface MapUiDelegate {
    ChannelFactory getChannelFactory();

    MessageWriter getLabelManager();

    NavigationSession getOverlayManager();

    Dispatcher getTileManager();

    RendererFactory getDirectionsLayer();

    void addListener(MapEventListener listener);

    void removeListener(MapEventListener listener);
}
