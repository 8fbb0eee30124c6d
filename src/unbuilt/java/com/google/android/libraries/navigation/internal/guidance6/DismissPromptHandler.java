/*
 * Handles a prompt-dismiss request by starting the controller's route controller inside a named
 * tracing span. DispatchEventHandler calls dismissPrompt for events of type 0. For other types it
 * reaches the prompt listener through this handler's controller field.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.vg.RouteController;
import com.google.android.libraries.navigation.internal.trace.TraceCloser;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.yg.Preconditions;

final class DismissPromptHandler {
    final GuidanceController controller;

    public DismissPromptHandler(GuidanceController guidanceController) {
        this.controller = guidanceController;
    }

    /**
     * Synchronized on this handler, so concurrent dismiss requests start the route controller one
     * at a time.
     */
    public final synchronized void dismissPrompt() {
        TraceSpan traceSpan = Tracer.beginSpan("NavGuidanceControllerImpl.onRequestDismissPromptEvent");
        try {
            RouteController routeController = this.controller.routeController;
            Preconditions.q(routeController);
            routeController.start();
        } catch (Throwable th) {
            if (traceSpan != null) {
                try {
                    TraceCloser.endSpan();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        if (traceSpan != null) {
            TraceCloser.endSpan();
        }
    }
}
