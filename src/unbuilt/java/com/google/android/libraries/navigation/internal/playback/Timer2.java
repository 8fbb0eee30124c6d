/*
 * Links voice-prompt playback to a navigation session and holds the shared state that
 * NavigationEventHandler, NavigationStateListener, GuidanceCallback and MuteToggleTask read and
 * write. onSessionUpdated subscribes the route-store listener and three event handlers, then
 * enables or disables the mute controller for the session's mode. onVisibilityChanged schedules a
 * MuteToggleTask and removes both subscriptions. The public flags hadConnectivity and
 * isRecalculating carry state between callbacks. getRouteState calls a() on routeStateProvider on
 * each use.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.connectivity.ConnectivityEvent;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.guidanceevents.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevents.GuidanceEvent;
import com.google.android.libraries.navigation.internal.navlisteners.RouteStore;
import com.google.android.libraries.navigation.internal.routestate4.NavigationMode;
import com.google.android.libraries.navigation.internal.audioprompt.MuteSettings;
import com.google.android.libraries.navigation.internal.audioprompt.PromptSettings;
import com.google.android.libraries.navigation.internal.promptstate.RouteState;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.yi.fv_2;
import com.google.android.libraries.navigation.internal.yi.fy_2;

import java.util.concurrent.Executor;

public final class Timer2 implements com.google.android.libraries.navigation.internal.listener.NavigationEventListener {
    /**
     * Connectivity state from the previous event, used by the connectivity handler to detect a
     * drop.
     */
    public boolean hadConnectivity;
    /**
     * Written by NavigationStateListener on each location update and read by MuteToggleTask.
     */
    public boolean isRecalculating;
    /**
     * A single instance is reused, so removeObserver in onVisibilityChanged removes the same
     * object that addObserver added.
     */
    private final NavigationStateListener listener;
    private final MuteSettings muteController;
    public final com.google.android.libraries.navigation.internal.aep.a_2 playerProvider;
    private final RouteStore locationUpdates;
    private final Executor executor;
    public final EventBus eventBus;
    public final com.google.android.libraries.navigation.internal.aep.a_2 guidanceProvider;
    public final com.google.android.libraries.navigation.internal.aep.a_2 routeStateProvider;
    public final SettingsStore settings;
    public final PromptSettings sessionTimer;

    public Timer2(com.google.android.libraries.navigation.internal.aep.a_2 playerProvider, com.google.android.libraries.navigation.internal.aep.a_2 routeStateProvider, MuteSettings muteController, EventBus eventBus, PromptSettings sessionTimer, com.google.android.libraries.navigation.internal.aep.a_2 guidanceProvider, SettingsStore settings, RouteStore locationUpdates, Executor executor) {
        this.hadConnectivity = false;
        this.isRecalculating = false;
        this.listener = new NavigationStateListener(this);
        this.playerProvider = playerProvider;
        this.routeStateProvider = routeStateProvider;
        this.muteController = muteController;
        this.eventBus = eventBus;
        this.sessionTimer = sessionTimer;
        this.guidanceProvider = guidanceProvider;
        this.settings = settings;
        this.locationUpdates = locationUpdates;
        this.executor = executor;
    }

    @Override
    public final void onSessionUpdated(com.google.android.libraries.navigation.internal.listener.SessionInfo sessionInfo) {
        // Clearing the flag means that a disconnected first event after a session update does not
        // speak the error prompt.
        this.hadConnectivity = false;
        // Listener callbacks are delivered with this executor.
        this.locationUpdates.addObserver(this.listener, this.executor);

        fv_2 builder = new fv_2();
        ThreadChecker defaultThreadChecker = ThreadChecker.DEFAULT;
        // The first argument must agree with the event class, because handle casts the incoming
        // event according to that number.
        builder.b(ApproachingGuidanceEvent.class, new NavigationEventHandler(0, ApproachingGuidanceEvent.class, this, defaultThreadChecker));
        builder.b(GuidanceEvent.class, new NavigationEventHandler(1, GuidanceEvent.class, this, defaultThreadChecker));
        builder.b(ConnectivityEvent.class, new NavigationEventHandler(2, ConnectivityEvent.class, this, defaultThreadChecker));
        fy_2 immutableMap = builder.a();

        // This object is the subscriber key, which unregister(this) later uses to remove the
        // handlers.
        this.eventBus.register(this, immutableMap);

        // The mute levels apply only to guided driving or two-wheeler navigation.
        boolean shouldEnableMute = sessionInfo.mode == NavigationMode.GUIDED_NAV
                && (sessionInfo.config == TravelMode.DRIVE || sessionInfo.config == TravelMode.TWO_WHEELER);
        this.muteController.setEnabled(shouldEnableMute);
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible) {
        // The task runs on the executor, so it reads isRecalculating when it executes rather than
        // now. The unsubscribing below happens whatever isVisible is.
        this.executor.execute(new MuteToggleTask(this));
        this.locationUpdates.removeObserver(this.listener);
        this.eventBus.unregister(this);
    }

    public final RouteState getRouteState() {
        return (RouteState) this.routeStateProvider.a();
    }
}
