/*
 * Drives one incident report prompt through two phases tracked by firstRun. The first start call
 * runs a SlideAnimator for 4000 ms with a SessionStartCallback. That callback clears firstRun,
 * checks a lazily built ThrottleGate, and then either finishes the host prompt or reports the
 * event to the NavigationSessionListener and rebinds the session. Once firstRun is false, start
 * schedules a TickRunnable that finishes the prompt after 2000 ms. stop cancels the animator and
 * finishes the prompt at once, and the getters expose the constructor's strings, the bundle's
 * drawable and the phase flag.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.panel.SlideAnimator;
import com.google.android.libraries.navigation.internal.async.Futures;
import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.binding.TaskResult;
import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduledExecutorService;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.sy.IncidentReportEvent;
import com.google.android.libraries.navigation.internal.handles.SessionHandle;
import com.google.android.libraries.navigation.internal.incidents2.ThrottleGate;
import com.google.android.libraries.navigation.internal.incidenttypes.IncidentIconType;
import com.google.android.libraries.navigation.internal.incidentui.IncidentBundle;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;
import com.google.android.libraries.navigation.internal.prompt3.PromptController;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.resource.StringRef;
import com.google.android.libraries.navigation.internal.slide.SlideController;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class Session implements SessionHandle {
    public final IncidentIconType config;
    /**
     * Starts true and is set false only by SessionStartCallback. start reads it to choose its
     * branch.
     */
    public boolean firstRun = true;
    public final BindingHelper listeners;
    /**
     * Yields the ThrottleGate. The factory wraps it lazily, so the gate is only built when the
     * callback first reads it.
     */
    public final Lazy metrics;
    public final PromptController host;
    public final NavigationSessionListener sink;
    private final IncidentBundle sessionInfo;
    private final ListeningScheduledExecutorService scheduler;
    private final Executor executor;
    private final StringRef primaryTimer;
    private final StringRef secondaryTimer;
    private final SlideAnimator timeoutTimer;

    public Session(PromptController<IncidentReportEvent> host, IncidentIconType incidentIconType, IncidentBundle sessionInfo, StringRef stringRef, StringRef stringRef2, ListeningScheduledExecutorService scheduler, Executor executor, NavigationSessionListener navigationSessionListener, Lazy<ThrottleGate> contextProvider, IncidentUiHelper incidentStyleProvider, BindingHelper bindingHelper) {
        this.host = host;
        this.config = incidentIconType;
        this.sessionInfo = sessionInfo;
        this.scheduler = scheduler;
        this.executor = executor;
        this.sink = navigationSessionListener;
        this.metrics = contextProvider;
        this.listeners = bindingHelper;
        this.primaryTimer = stringRef;
        this.secondaryTimer = stringRef2;
        // The callback holds this session, so the session is shared with the animator before the
        // constructor returns.
        this.timeoutTimer = new SlideAnimator(new SessionStartCallback(this), scheduler, executor);
        // The CompletionListener makes each style-ready notification on the bundle rebind this
        // session, using the same helper that SessionStartCallback binds through.
        sessionInfo.register(new CompletionListener(this, bindingHelper));
    }

    @Override // com.google.android.libraries.navigation.internal.handles.SessionHandle
    public SlideController getSlideController() {
        return timeoutTimer;
    }

    // The first call waits for the slide animation; later calls finish the prompt after a delay.
    @Override // com.google.android.libraries.navigation.internal.handles.SessionHandle
    public TaskResult start() {
        if (firstRun) {
            // The isRunning check keeps a repeated first-phase start from restarting the 4000 ms
            // run.
            if (!timeoutTimer.isRunning()) {
                timeoutTimer.start(4000L);
            }
        } else {
            // The finish is delayed, not immediate, and each call in this phase schedules its own
            // TickRunnable on the scheduler.
            Futures.track(scheduler.schedule(new TickRunnable(this), 2000L, TimeUnit.MILLISECONDS), executor);
        }
        return TaskResult.DONE;
    }

    @Override // com.google.android.libraries.navigation.internal.handles.SessionHandle
    public TaskResult stop() {
        // The first-phase timer is cancelled as well as the prompt finished, so stop covers either
        // phase.
        timeoutTimer.stop();
        host.finish();
        return TaskResult.DONE;
    }

    @Override // com.google.android.libraries.navigation.internal.handles.SessionHandle
    public StringRef getSecondaryTimer() {
        return secondaryTimer;
    }

    @Override // com.google.android.libraries.navigation.internal.handles.SessionHandle
    public StringRef getPrimaryTimer() {
        return primaryTimer;
    }

    @Override // com.google.android.libraries.navigation.internal.handles.SessionHandle
    public DrawableSpec getDrawable() {
        return sessionInfo.drawable;
    }

    @Override // com.google.android.libraries.navigation.internal.handles.SessionHandle
    public Boolean getFirstRun() {
        // The flag is autoboxed to Boolean to match the SessionHandle return type.
        return firstRun;
    }
}
