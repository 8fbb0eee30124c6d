/*
 * Builds the GL view that the map draws into and wires it to the renderer that the owner supplies.
 * get chooses a texture-backed or a surface-backed view and attaches the renderer. It then creates
 * a Choreographer-driven vsync handler from the renderer's timing, draw and frame-rate parts plus
 * the owner's camera and gesture state. It stores the view, the handler and a latency tracker back
 * on the renderer and starts the handler. Each stage runs inside a tracing span, which is closed
 * on both the normal path and the failure path.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.Choreographer;

import com.google.android.libraries.geo.mapcore.renderer.GLRenderView;
import com.google.android.libraries.geo.mapcore.renderer.GLSurfaceView;
import com.google.android.libraries.geo.mapcore.renderer.GLTextureView;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.camera2.GestureStateTracker;
import com.google.android.libraries.navigation.internal.util2.DeviceQuirks;
import com.google.android.libraries.navigation.internal.framerate.LatencyTracker;
import com.google.android.libraries.navigation.internal.mapui.MapConfig;
import com.google.android.libraries.navigation.internal.render.MapRenderer;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.vsync.ChoreographerVsyncHandler;
import com.google.android.libraries.navigation.internal.vsync.VsyncHandler;

import trace.TraceSections;

final class GlViewCreator implements Supplier {

    final GlViewCreatorOwner owner;

    public GlViewCreator(GlViewCreatorOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object get() {
        GlViewCreatorOwner owner = this.owner;
        TraceSpan span = Tracer.begin("PhoenixGoogleMapActivityEnvironment.createGLView");

        GLRenderView glView;
        try {
            // Fetched once and then used for the host, the view and the vsync wiring, so all three
            // refer to the same renderer instance.
            MapRenderer renderer = (MapRenderer) owner.rendererProvider.get();
            RendererHost glHost = new RendererHost(renderer);
            Context context = owner.context;

            owner.glOptions.getUseSurfaceView();
            MapConfig.returnTrue().booleanValue();
            boolean forceHardwareAccelerated = owner.glOptions.isForceHardwareAccelerated();
            String threadName = owner.glOptions.getGlMapThreadName();

            TraceSpan factorySpan = Tracer.begin("GLViewFactory.createGLView");
            try {
                // Hardware acceleration counts as present if the options force it or if the
                // application's hardware-accelerated flag is set.
                boolean hardwareAccelerated = forceHardwareAccelerated
                        || (context.getApplicationInfo().flags & ApplicationInfo.FLAG_HARDWARE_ACCELERATED) != 0;
                // A texture view needs a hardware-accelerated window; otherwise fall back to a surface view.
                if (!DeviceQuirks.FLAG_16 && hardwareAccelerated) {
                    glView = new GLTextureView(context, glHost, threadName);
                } else {
                    GLSurfaceView surfaceView = new GLSurfaceView(context, glHost, threadName);
                    glView = surfaceView;
                    // Keeps the surface behind its window rather than on top of it, so views in
                    // the window can draw over the map.
                    surfaceView.setZOrderOnTop(false);
                }
                // Both kinds of view are made transparent.
                glView.setTransparent(true);
            } catch (Throwable e) {
                if (factorySpan != null) {
                    try {
                        TraceSections.end();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                }
                throw e;
            }

            // The inner section closes here on success, so it covers only the construction of the
            // view.
            if (factorySpan != null) {
                TraceSections.end();
            }

            // The renderer is attached before the vsync handler is built and started.
            glView.setRenderer(renderer);
            glView.getView().setFocusable(true);
            // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO, which hides the GL view from accessibility
            // services.
            glView.getView().setImportantForAccessibility(2);

            CameraState cameraState = owner.getCameraState();
            GestureStateTracker gestureStateTracker = owner.gestureStateTracker;

            // The frame-rate provider is read once here, so the handler receives the rate that is
            // current when the view is created.
            VsyncHandler vsyncHandler = new ChoreographerVsyncHandler(renderer.timeSource, renderer.drawRequester, cameraState,
                    gestureStateTracker, (Integer) renderer.frameRateProvider.get(), renderer.frameStats, renderer.uiExecutor,
                    Choreographer.getInstance());
            // The tracker wraps the new handler, and all three renderer fields are set before
            // start is called.
            renderer.latencyTracker = new LatencyTracker(vsyncHandler, renderer.uiExecutor, renderer.latencyStats);
            renderer.glView = glView;
            renderer.vsyncHandler = vsyncHandler;
            vsyncHandler.start();
        } catch (Throwable e) {
            if (span != null) {
                try {
                    TraceSections.end();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }

        if (span != null) {
            TraceSections.end();
        }

        return glView;
    }
}
