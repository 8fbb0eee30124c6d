/*
 * Declares the operations of a render component. It manages layers (add, remove, refresh, replace
 * and clear) and registers and removes finishables, callbacks and executor-bound listeners. It
 * swaps in a label configuration, style source, segment lookup and updater. It controls its
 * lifecycle through pause, resume, setEnabled and release. It also exposes an event,
 * requestRender, and a render method that takes an EntityRenderer and a CameraState.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.renderer.EntityRenderer;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.components.RenderComponent;
import com.google.android.libraries.navigation.internal.events.Event2;
import com.google.android.libraries.navigation.internal.nz.Callback;
import com.google.android.libraries.navigation.internal.nz.Finishable;
import com.google.android.libraries.navigation.internal.nz.SegmentLookup;
import com.google.android.libraries.navigation.internal.nz.Updater;
import com.google.android.libraries.navigation.internal.labelconfig.LabelConfig;
import com.google.android.libraries.navigation.internal.styling2.StyleSource;

import java.util.concurrent.Executor;

public interface RenderSurface extends RenderComponent {
    Event2 renderEvent();

    LabelConfig labelConfig();

    void addFinishable(Finishable finishable);

    void addCallback(Callback callback);

    void setUpdater(Updater updater);

    void addLayer(RenderLayer layer);

    void clear();

    void setSegmentLookup(SegmentLookup segmentLookup);

    void pause();

    void resume();

    void removeLayer(RenderLayer layer);

    /**
     * Takes the runnable together with the executor it is to run on.
     */
    void addListener(Runnable runnable, Executor executor);

    void removeFinishable(Finishable finishable);

    void removeCallback(Callback callback);

    void refreshLayer(RenderLayer layer);

    void replaceLayer(RenderLayer oldLayer, RenderLayer newLayer);

    void requestRender();

    void setLabelConfig(LabelConfig labelConfig);

    void setEnabled(boolean enabled);

    void setStyleSource(StyleSource styleSource);

    void render(EntityRenderer entityRenderer, CameraState cameraState);

    /**
     * Marked deprecated, but still part of the contract, so implementations have to provide it.
     */
    @Deprecated
    boolean isReady();

    void release();
}
