/*
 * A hub that gives access to the data loader, dispatcher, renderer and channel factories, the
 * navigation session, the layout and two serial task runners. It also takes the renderer, render
 * mode, label placer and placement listener, along with queued events and indexed points, and
 * reports readiness through isReady.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.renderer.Renderer;
import com.google.android.libraries.navigation.internal.proto.Layout;
import com.google.android.libraries.navigation.internal.proto.SerialTaskRunner;

public interface MessageWriter {
     DataLoader getDataLoader();

     Dispatcher getDispatcher();

     RendererFactory getRendererFactory();

     ChannelFactory getChannelFactory();

     NavigationSession getNavigationSession();

     void setRenderer(Renderer renderer);

     void queueEvent(Runnable event);

     void setRenderMode(int renderMode);

     void setLabelPlacer(LabelPlacer placer);

     void setLabelPlacementListener(LabelPlacementListener listener);

     @Deprecated
     void setRenderOrder(int[] order);

     boolean isReady();

     void setPoint(int index, IntPoint point);

     SerialTaskRunner getBackgroundTaskRunner();

     SerialTaskRunner getUiTaskRunner();

     Layout getLayout();
}
