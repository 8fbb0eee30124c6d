/*
 * Holds the collaborators of a navigation session and the PlacementEntry steps it has placed. It
 * offers two operations. clearSteps removes every current step from the placement registry and the
 * event sink. shouldDispatch decides whether a RouteAlert passes StepCheck against the renderer
 * factory. The result dispatcher and forwarder classes read its dispatcher and executor to run
 * replies.
 */
package com.google.android.libraries.navigation.internal.session2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.routing2.ResponseHandler;
import com.google.android.libraries.navigation.internal.callout.CalloutManager;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.collect.EmptyMap;
import com.google.android.libraries.navigation.internal.collect.FormatterKey;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.nz.Dispatcher;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.nz.RendererFactory;
import com.google.android.libraries.navigation.internal.od.CalloutSettings;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteNotice;
import com.google.android.libraries.navigation.internal.guidance2.Step;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.label.LabelRestriction;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.oc.MapView2;
import com.google.android.libraries.navigation.internal.placement.PlacementEntry;
import com.google.android.libraries.navigation.internal.placement.PlacementRegistry;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.steps.StepCheck;

import java.util.List;
import java.util.concurrent.Executor;

public class SessionController {
    public static final Logger logTag = Logger.forClassName("com.google.android.libraries.navigation.internal.br.y");
    public final boolean enabled;
    public final List routeList;
    public final Lookup configuration;
    public final Dispatcher stateTracker;
    public final RendererFactory navigationState;
    public final NavigationSession eventSink;
    public final PlacementRegistry featureFlags;
    public final PathSampler timer;
    public final Executor executor;
    public final CalloutManager renderer;
    public final ResponseHandler dispatcher;
    /**
     * Volatile so that a reassignment made on one thread is seen by readers on other threads;
     * clearSteps swaps in the empty list.
     */
    public volatile ImmutableList steps;
    public ImmutableList pendingSteps;
    public ImmutableMap state;
    public LabelRestriction listener;

    public SessionController(List routes, Lookup configuration, Dispatcher dispatcher, RendererFactory navigationState, NavigationSession eventSink, PlacementRegistry featureFlags, PathSampler timer, Context context, Executor executor, boolean rtl, boolean enabled, ResponseHandler handler, ExperimentConfig experiments, IncidentUiHelper accidentUiHelper) {
        int i = ImmutableList.FLAGS;
        this.steps = EmptyImmutableList.EMPTY;
        this.routeList = ImmutableList.copyOf(FormatterKey.wrap(routes));
        this.configuration = configuration;
        this.stateTracker = dispatcher;
        this.navigationState = navigationState;
        this.eventSink = eventSink;
        this.featureFlags = featureFlags;
        this.timer = timer;
        this.executor = executor;
        // No label restriction is set at construction; listener stays null until it is assigned.
        this.listener = null;
        this.enabled = enabled;
        this.dispatcher = handler;
        CalloutSettings settings = (CalloutSettings) configuration.map(mapView -> ((MapView2) mapView).calloutSettings()).orNull();
        this.renderer = new CalloutManager(context, navigationState, enabled, rtl, null, experiments, null, accidentUiHelper);
        // The pending steps and the state map also start empty.
        this.pendingSteps = EmptyImmutableList.EMPTY;
        this.state = EmptyMap.EMPTY;
    }

    public final void clearSteps() {
        // Reads the field once into a local so the loop walks a single snapshot even if another
        // thread replaces steps in the meantime.
        List list = this.steps;
        int count = ((EmptyImmutableList) list).length;
        for (int i = 0; i < count; i++) {
            PlacementEntry step = (PlacementEntry) list.get(i);
            // Each entry's key is removed from the placement registry first and then released in
            // the event sink.
            this.featureFlags.remove(step.key());
            this.eventSink.release(step.key());
        }
        // Reset after the loop, so steps still holds the old entries while they are being removed.
        this.steps = EmptyImmutableList.EMPTY;
    }


    public final boolean shouldDispatch(RouteAlert request) {
        // Only a severityValue of 22 makes the payload be read as a RouteNotice; any other value
        // falls back to the default notice's step.
        Step step = (request.severityValue == 22 ? (RouteNotice) request.payload : RouteNotice.DEFAULT_INSTANCE).step;
        // A notice without a step is checked as Step.DEFAULT_INSTANCE, so the evaluation is never
        // given null.
        if (step == null) {
            step = Step.DEFAULT_INSTANCE;
        }
        // The decision is the passed flag of StepCheck evaluated against navigationState.
        return StepCheck.evaluate(step, this.navigationState).passed;
    }
}
