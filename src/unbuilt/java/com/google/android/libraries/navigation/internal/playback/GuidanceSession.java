/*
 * Schedules voice-guidance prompts as PromptSession objects, keeping at most one current and one
 * pending. startPrompt runs a request through cruise, vibration and audio checks, and
 * selectSession then skips a repeat of the previous instruction, starts the session at once, or
 * queues it behind the current one. stopSession records the finished instruction, may first
 * re-select a recorded audio route, then promotes the pending session or sets the host back to
 * state 1. attachHost must run before an instruction is accepted, because the session paths
 * require a non-null sessionHost.
 */
package com.google.android.libraries.navigation.internal.playback;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Vibrator;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.audioprompt.AudioStateImpl;
import com.google.android.libraries.navigation.internal.audioprompt.PlaybackListener;
import com.google.android.libraries.navigation.internal.audioprompt.PromptCodes;
import com.google.android.libraries.navigation.internal.audioprompt.PromptController;
import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.audioprompt.PromptSettings;
import com.google.android.libraries.navigation.internal.audioprompt.PromptToken;
import com.google.android.libraries.navigation.internal.announcement.AnnouncementType;
import com.google.android.libraries.navigation.internal.announcement.VoiceInstruction;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.guidance2.StepAction;
import com.google.android.libraries.navigation.internal.steps.GuidanceStep;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routestate.RouteStatus;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.checks.Preconditions;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.lifecycle.Lifecycle;
import com.google.android.libraries.navigation.internal.tracking.Tracker;
import com.google.android.libraries.navigation.internal.tts2.Priority;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class GuidanceSession implements PromptController, ClientConfig, SessionListener, SessionControl {
    /**
     * Instruction of the session that was current when stopSession last ran; selectSession
     * compares against it for repeats when nothing is current, and setMuted clears it.
     */
    private VoiceInstruction lastDestination;
    /**
     * Set by attachHost; selectSession, startSession and stopSession all fail with a null-check
     * exception while it is still null.
     */
    private PlaybackHost sessionHost;
    public final Application application;
    public final RouteState routeState;
    private final PromptSettings vibrationSettings;
    private final ExperimentConfig config;
    public final Executor2 uiExecutor;
    public final Executor2 backgroundExecutor;
    private final RendererSink primaryRenderer;
    private final RendererSink secondaryRenderer;
    private final RendererSink vibrationRenderer;
    private final LocationCache locationCache;
    public final ContextProvider destinations;
    public final SettingsStore preferences;
    public final EventBus scheduler;
    private final CruiseMonitor cruiseMonitor;
    private final Tracker tracker;
    public final ContextProvider resources;
    private final Lifecycle lifecycle;
    private final DebugLogger wakeCallback;
    private final RouteStep resourceSource;
    /**
     * Session now playing; set only by startSession and cleared by cancelPending, or by
     * stopSession when nothing is pending.
     */
    public PromptSession currentSession;
    /**
     * Session waiting for the current one to finish; a newer session replaces it after the old
     * one's listener is notified through cancelCurrent.
     */
    private PromptSession pendingSession;
    private BroadcastReceiver localeReceiver;
    final static Set ACTIVE_STATES = EnumSet.of(AnnouncementType.PREPARE, AnnouncementType.ACT, AnnouncementType.SUCCESS, AnnouncementType.OTHER_WITH_LOCALIZED_NAME);
    public static final int IDLE = 0;
    /**
     * Shared token handed out whenever a prompt is rejected or has no instruction, so startPrompt
     * never completes with null; cancelPrompt ignores it because it matches neither session field.
     */
    private static final PromptToken NOOP_HANDLE = new EnumFormatLookupI();

    public GuidanceSession(Application application, RouteState routeState, Executor2 uiExecutor, Executor2 backgroundExecutor, EventBus scheduler, SettingsStore preferences, ExperimentConfig config, RouteStep routeStep, CruiseMonitor cruiseMonitor, PromptSettings audioSettings, Tracker tracker, ContextProvider announcerProvider, ContextProvider lookupProvider, Lifecycle lifecycle) {
        // The three renderers and the location cache are built here from the application's
        // resources, its vibrator service and the event bus; every other collaborator is injected.
        PrimaryRenderer primaryRenderer = new PrimaryRenderer(application.getResources(), routeStep, preferences);
        SecondaryRenderer secondaryRenderer = new SecondaryRenderer(application.getResources(), routeStep, preferences);
        VibrationRenderer vibrationRenderer = new VibrationRenderer((Vibrator) application.getSystemService("vibrator"));
        LocationCache locationCache = new LocationCache(scheduler);
        // Receives this session; attachHost registers it as a cruise monitor listener.
        this.wakeCallback = new DebugLogger(this);
        this.application = application;
        this.routeState = routeState;
        this.preferences = preferences;
        this.config = config;
        this.uiExecutor = uiExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.lifecycle = lifecycle;
        this.primaryRenderer = primaryRenderer;
        this.secondaryRenderer = secondaryRenderer;
        this.vibrationRenderer = vibrationRenderer;
        this.locationCache = locationCache;
        this.tracker = tracker;
        this.cruiseMonitor = cruiseMonitor;
        this.scheduler = scheduler;
        // announcerProvider is stored in resources and lookupProvider in destinations;
        // getDestinations reads resources as an Announcer and getLookup reads destinations as an
        // EcParamsHelper.
        this.resources = announcerProvider;
        this.destinations = lookupProvider;
        this.vibrationSettings = audioSettings;
        this.resourceSource = routeStep;
    }

    /**
     * Acts on currentSession, not pendingSession: clears it and hands the old session to a
     * LocationMapHelper on the UI executor without promoting the pending one; does nothing when no
     * session is current.
     */
    private final void cancelPending() {
        PromptSession promptSession = this.currentSession;
        if (promptSession != null) {
            this.currentSession = null;
            this.uiExecutor.execute(new LocationMapHelper(promptSession));
        }
    }

    /**
     * Acts on pendingSession: always clears it, and queues a ListenerNotifier on the UI executor
     * only when both the session and its listener exist.
     */
    private final void cancelCurrent() {
        PromptSession promptSession = this.pendingSession;
        this.pendingSession = null;
        if (promptSession != null && promptSession.listener != null) {
            this.uiExecutor.execute(new ListenerNotifier(promptSession.listener));
        }
    }

    /**
     * Makes the session current before telling the host and starting background work; the host
     * state is 5 for type code 7 and 6 for any other code, so a code of 3 gives 6.
     */
    private final synchronized void startSession(PromptSession promptSession) {
        this.currentSession = promptSession;
        int i = promptSession.options.getTypeCode();
        PlaybackHost playbackHost = this.sessionHost;
        Preconditions.checkNotNull(playbackHost);
        playbackHost.setState(i == 7 ? 5 : 6);
        // The session's work then runs off the calling thread through a GammaProvider.
        this.backgroundExecutor.execute(new GammaProvider(promptSession));
    }

    private final boolean isSuppressed(PromptOptions promptOptions) {
        // A true result means the prompt may go ahead under the cruise rule in
        // isSuppressedByCruise.
        return isSuppressedByCruise(promptOptions, this.cruiseMonitor, this.routeState);
    }

    /**
     * Asserts the main thread only when a listener is present, so a null listener is accepted on
     * any thread.
     */
    static void notifyFailure(PlaybackListener playbackListener) {
        if (playbackListener != null) {
            ThreadChecker.instance.assertOnMainThread();
            playbackListener.onCode(PromptCodes.SKIPPED);
        }
    }

    static boolean isSuppressedByCruise(PromptOptions promptOptions, CruiseMonitor cruiseMonitor, RouteState routeState) {
        // True when the cruise monitor does not block these options and either the route is not
        // CRUISING or the options are neither GUIDANCE nor CONNECTIVITY; while CRUISING, GUIDANCE
        // gives false even if the monitor allows it.
        return !cruiseMonitor.isBlocked(promptOptions) && (routeState.getStatus() != RouteStatus.CRUISING || (promptOptions != PromptOptions.GUIDANCE && promptOptions != PromptOptions.CONNECTIVITY));
    }

    static boolean isVibrationBlocked(PromptOptions promptOptions, PromptSettings promptSettings, RouteState routeState) {
        // True only when vibration is enabled, the context yields a vibrator that reports
        // hardware, and the same CRUISING rule passes; a missing vibrator service gives false.
        if (promptSettings.vibrationEnabled) {
            Vibrator vibrator = (Vibrator) promptSettings.context.getSystemService("vibrator");
            if (vibrator != null && vibrator.hasVibrator() && (routeState.getStatus() != RouteStatus.CRUISING || (promptOptions != PromptOptions.GUIDANCE && promptOptions != PromptOptions.CONNECTIVITY))) {
                return true;
            }
        }
        return false;
    }

    static boolean isAudioBlocked(PromptOptions promptOptions, PromptSettings promptSettings, RouteState routeState) {
        // Same CRUISING rule, gated on audio being enabled instead of vibration.
        return promptSettings.audioEnabled && (routeState.getStatus() != RouteStatus.CRUISING || (promptOptions != PromptOptions.GUIDANCE && promptOptions != PromptOptions.CONNECTIVITY));
    }

    private final synchronized PromptToken selectSession(VoiceInstruction instruction, PromptOptions promptOptions, PlaybackListener listener) {
        // A missing instruction yields NOOP_HANDLE; otherwise the new session is returned whether
        // it was skipped, queued or started.
        if (instruction == null) {
            if (listener != null) {
                ThreadChecker.instance.assertOnMainThread();
                listener.onCode(PromptCodes.SKIPPED);
            }
            return NOOP_HANDLE;
        }

        // Built before the repeat check, so even a skipped repeat yields a fresh session object.
        PromptSession promptSession2 = new PromptSession(this.uiExecutor, this.backgroundExecutor,
                (PlaybackHost) Objects.requireNonNull(this.sessionHost), this.cruiseMonitor, instruction, this.preferences,
                promptOptions, listener, this.application.getApplicationContext(), this.application.getResources(),
                this.vibrationSettings, this.resourceSource, this.routeState, this.config, this, this);
        PromptSession promptSession = this.currentSession;
        // The current session's instruction takes precedence; lastDestination is used only when no
        // session is current.
        VoiceInstruction previous = promptSession != null ? promptSession.instruction : this.lastDestination;
        // A prompt that repeats the previous instruction for the same step is not played again.
        if (!((AudioStateImpl) promptOptions.audioState).allowRepetition && previous != null) {
            VoiceInstruction voiceInstruction2 = promptSession2.instruction;
            GuidanceStep step = voiceInstruction2.source;
            if (step != null) {
                GuidanceStep previousStep = previous.source;
                if (previousStep != null) {
                    StepAction action = step.action;
                    // A repeat needs a non-SUCCESS action equal to the previous step's, equal
                    // instructions and equal detail keys; two equal instructions for SUCCESS steps
                    // are therefore both played.
                    if (action != StepAction.SUCCESS && action == previousStep.action
                            && voiceInstruction2.equals(previous)
                            && step.getDetails().key.equals(previousStep.getDetails().key)) {
                        // The repeated step is marked used even though nothing plays.
                        step.markUsed();
                        step.getDetails();
                        if (listener != null) {
                            ThreadChecker.instance.assertOnMainThread();
                            listener.onCode(PromptCodes.SKIPPED);
                        }
                        // This session was neither started nor queued, so cancelPrompt with it
                        // matches neither field and does nothing.
                        return promptSession2;
                    }
                }
            }
        }
        // With a session playing, any earlier pending session is dropped first so only the newest
        // one waits; otherwise the new one starts immediately.
        if (this.currentSession != null) {
            cancelCurrent();
            this.pendingSession = promptSession2;
        } else {
            startSession(promptSession2);
        }

        return promptSession2;
    }

    private final synchronized PromptOptions currentState() {
        PromptSession promptSession = this.currentSession;
        // Null means no session is current.
        return promptSession != null ? promptSession.options : null;
    }

    @Override
    public final RendererSink getPrimaryRenderer() {
        return this.primaryRenderer;
    }

    @Override
    public final RendererSink getSecondaryRenderer() {
        return this.secondaryRenderer;
    }

    @Override
    public final RendererSink getVibrationRenderer() {
        return this.vibrationRenderer;
    }

    @Override
    public final Announcer getDestinations() {
        return (Announcer) this.resources.get();
    }

    @Override
    public final EcParamsHelper getLookup() {
        return (EcParamsHelper) this.destinations.get();
    }

    @Override
    public final LocationCache getLocationCache() {
        return this.locationCache;
    }

    @Override
    public final PromptOptions getState() {
        return currentState();
    }

    @Override
    public final Tracker getTracker() {
        return this.tracker;
    }

    @Override
    public final Handle startPrompt(VoiceInstruction voiceInstruction, PromptOptions promptOptions, PlaybackListener playbackListener) {
        KeyguardManager keyguardManager = (KeyguardManager) this.application.getSystemService("keyguard");
        // The three checks are ORed and short-circuit, so a prompt reaches selectSession when any
        // one passes; all three fail, for example, while CRUISING with GUIDANCE options.
        PromptToken selectSession = (isSuppressed(promptOptions) || isVibrationBlocked(promptOptions, this.vibrationSettings, this.routeState) || isAudioBlocked(promptOptions, this.vibrationSettings, this.routeState)) ? selectSession(voiceInstruction, promptOptions, playbackListener) : null;
        if (selectSession == null) {
            // Rejection reports SKIPPED through notifyFailure, which asserts the main thread when
            // a listener is given.
            notifyFailure(playbackListener);
            selectSession = NOOP_HANDLE;
        }
        // The future is already complete when returned; it carries the token, not the outcome of
        // playback.
        return Futures.immediateFuture(selectSession);
    }

    @Override
    public final synchronized void cancelPrompt(PromptToken promptToken) {
        // Matches by identity: the pending session is simply dropped, while the current one is
        // stopped without starting the pending one, which then waits for stopSession.
        if (promptToken == this.pendingSession) {
            cancelCurrent();
        } else if (this.currentSession == promptToken) {
            cancelPending();
        }
    }

    /**
     * Drops the pending session before the current one; neither is promoted and audio is not
     * released.
     */
    public final synchronized void releaseStaleSessions() {
        if (this.pendingSession != null) {
            cancelCurrent();
        }
        if (this.currentSession != null) {
            cancelPending();
        }
    }

    final synchronized void releaseInactive() {
        // Both sessions are read first, then each one whose options the cruise monitor now blocks
        // is cancelled, the pending one first.
        PromptSession promptSession = this.currentSession;
        PromptSession promptSession2 = this.pendingSession;
        if (promptSession2 != null && this.cruiseMonitor.isBlocked(promptSession2.options)) {
            cancelCurrent();
        }
        if (promptSession == null || !this.cruiseMonitor.isBlocked(promptSession.options)) {
            return;
        }
        cancelPending();
    }

    @Override
    public final synchronized void stopSession() {
        PromptSession promptSession = this.currentSession;
        if (promptSession != null) {
            // Remembered so that the next selectSession can detect a repeat once no session is
            // current.
            this.lastDestination = promptSession.instruction;
        }
        PromptSession promptSession2 = this.pendingSession;
        // Audio handling is skipped when a pending session passes isSuppressed, since that session
        // is started just below.
        if (promptSession2 == null || !isSuppressed(promptSession2.options)) {
            PlaybackHost playbackHost = this.sessionHost;
            Preconditions.checkNotNull(playbackHost);
            ThreadChecker.instance.assertOnMainThread();
            // The casts require the host to be a PlaybackController whose audioRoute is an
            // AudioRouteHolder, as GuidanceSessionFactory builds it.
            AudioRouteHolder audioRoute = (AudioRouteHolder) ((PlaybackController) playbackHost).audioRoute;
            MediaRouter.RouteInfo pendingRoute = audioRoute.pendingRoute;
            boolean switchingRoute = false;
            // A recorded route other than the selected one is selected again, which ends this call.
            if (audioRoute.state == 3 && pendingRoute != null) {
                // When the selected route already matches the recorded one by j(), the holder
                // returns to state 1 and forgets the route.
                if (audioRoute.mediaRouter.k().j().equals(pendingRoute.j())) {
                    audioRoute.state = 1;
                    audioRoute.pendingRoute = null;
                } else {
                    audioRoute.state = 4;
                    audioRoute.mediaRouter.q(pendingRoute);
                    switchingRoute = true;
                }
            }
            // On this path currentSession, pendingSession and the host state stay as they are;
            // RouteCallback later moves state 4 back to 1 and calls onRouteRestored.
            if (switchingRoute) {
                return;
            }
            ((PlaybackController) playbackHost).releaseAudio();
        }
        // Read again because the earlier read served only the suppression check.
        PromptSession promptSession3 = this.pendingSession;
        if (promptSession3 != null) {
            this.pendingSession = null;
            startSession(promptSession3);
            return;
        }
        // Nothing pending: the session goes idle and the host returns to state 1.
        this.currentSession = null;
        PlaybackHost playbackHost2 = this.sessionHost;
        Preconditions.checkNotNull(playbackHost2);
        playbackHost2.setState(1);
    }

    final synchronized void attachHost(PlaybackHost playbackHost) {
        // Besides storing the host, starts an AlphaProvider in the background, listens for locale
        // changes on the application and registers wakeCallback with the cruise monitor.
        this.sessionHost = playbackHost;
        this.backgroundExecutor.execute(new AlphaProvider(this));
        this.localeReceiver = new LocaleReceiver(this);
        this.application.registerReceiver(this.localeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
        this.cruiseMonitor.addListener(this.wakeCallback);
    }

    @Override
    public final void onStopRequested() {
        releaseStaleSessions();
    }

    @Override
    public final void onResetRequested() {
        // Unlike onStopRequested, runs the full stopSession path, including audio route handling
        // and promotion of the pending session.
        stopSession();
    }

    @Override
    public final void scheduleRefresh() {
        // Posts an ImageSetEntry for this session on the background executor.
        backgroundExecutor.execute(new ImageSetEntry(this));
    }

    @Override
    public final synchronized void setMuted(boolean z) {
        // Muting cancels only non-essential sessions; an essential session stays current. The
        // remembered instruction is cleared either way.
        if (z) {
            PromptSession promptSession = this.pendingSession;
            if (promptSession != null && !promptSession.options.isEssential()) {
                cancelCurrent();
            }
            PromptSession promptSession2 = this.currentSession;
            if (promptSession2 != null && !promptSession2.options.isEssential()) {
                cancelPending();
            }
        }
        // With lastDestination cleared, the next repeat check compares only against a current
        // session.
        this.lastDestination = null;
        // stop synchronizes on this again, which is allowed because Java monitors are reentrant;
        // the lifecycle then gets onStop followed by onReset.
        stop();
        this.lifecycle.onReset();
    }

    @Override
    public final void setPrompts(List list) {
        // Example: three instructions are prefetched as SOON, PREFETCH, PREFETCH; an empty list or
        // disabled prefetch does nothing.
        if (this.config.getPromptConfig().prefetchEnabled) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    ((Announcer) this.resources.get()).prefetch((VoiceInstruction) list.get(0), Priority.SOON);
                } else {
                    ((Announcer) this.resources.get()).prefetch((VoiceInstruction) list.get(i), Priority.PREFETCH);
                }
            }
        }
    }

    @Override
    public final void stop() {
        // Only the announcer cancellation is under the monitor; lifecycle.onStop runs outside it
        // unless the caller already holds it, as setMuted does.
        synchronized (this) {
            ((Announcer) this.resources.get()).cancelAll();
        }
        this.lifecycle.onStop();
    }
}
