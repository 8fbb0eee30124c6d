/*
 * Builds a fully wired GuidanceSession on each get call. Every dependency is pulled from its
 * ConfigSource, several by casting the source to a concrete factory type, and the session is
 * constructed first. A PlaybackController is then made from the session's own application, route
 * state, preferences, event bus and executors plus a new AudioRouteHolder. It is subscribed to its
 * event bus, set to state 1, given its route listener, and cross-linked with the session through
 * attachHost and its session field.
 */
package com.google.android.libraries.navigation.internal.playback;

import android.app.Application;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.libraries.navigation.internal.audioprompt.PromptSettings;
import com.google.android.libraries.navigation.internal.background.BackgroundExecutorFactory;
import com.google.android.libraries.navigation.internal.collect.ServiceMapBuilder;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.experiments.ExperimentConfigFactory;
import com.google.android.libraries.navigation.internal.factory.InstanceHolder;
import com.google.android.libraries.navigation.internal.factory.Lazies;
import com.google.android.libraries.navigation.internal.factory.Provider;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.lifecycle.Lifecycle;
import com.google.android.libraries.navigation.internal.mainthread.UiExecutorFactory;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.services.NavigationService;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.tasks.EventDispatcher;
import com.google.android.libraries.navigation.internal.tasks.TaskRunner;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracking.Tracker;

public final class GuidanceSessionFactory implements Provider {
    private final ConfigSource applicationProvider;
    private final ConfigSource routeStateProvider;
    /**
     * Cast in get to UiExecutorFactory; supplies the UI executor.
     */
    private final ConfigSource serviceLookupProvider;
    /**
     * Cast in get to BackgroundExecutorFactory; supplies the background executor.
     */
    private final ConfigSource clientProvider;
    private final ConfigSource eventBusProvider;
    private final ConfigSource preferencesProvider;
    /**
     * Must be an ExperimentConfigFactory, just as routeStepProvider must be a RouteStepProvider,
     * or get fails with a ClassCastException.
     */
    private final ConfigSource configProvider;
    private final ConfigSource routeStepProvider;
    private final ConfigSource cruiseMonitorProvider;
    private final ConfigSource audioSettingsProvider;
    private final ConfigSource trackerProvider;
    /**
     * This source and lookupProviderSource are wrapped rather than resolved in get;
     * GuidanceSession keeps them as its announcer and lookup providers.
     */
    private final ConfigSource destinationProviderSource;
    private final ConfigSource lookupProviderSource;
    private final ConfigSource lifecycleProvider;
    /**
     * This source and the two after it serve only the PlaybackController.
     */
    private final ConfigSource clockProvider;
    private final ConfigSource eventDispatcherProvider;
    private final ConfigSource taskRunnerProvider;

    public GuidanceSessionFactory(ConfigSource applicationSrc, ConfigSource routeStateSrc, ConfigSource serviceLookupSrc,
                                  ConfigSource clientSrc, ConfigSource eventBusSrc, ConfigSource preferencesSrc,
                                  ConfigSource configSrc, ConfigSource routeStepSrc, ConfigSource cruiseMonitorSrc,
                                  ConfigSource audioSettingsSrc, ConfigSource trackerSrc, ConfigSource destinationProviderSrc,
                                  ConfigSource lookupProviderSrc, ConfigSource lifecycleSrc, ConfigSource clockProviderSrc,
                                  ConfigSource eventDispatcherSrc, ConfigSource taskRunnerSrc) {
        this.applicationProvider = applicationSrc;
        this.routeStateProvider = routeStateSrc;
        this.serviceLookupProvider = serviceLookupSrc;
        this.clientProvider = clientSrc;
        this.eventBusProvider = eventBusSrc;
        this.preferencesProvider = preferencesSrc;
        this.configProvider = configSrc;
        this.routeStepProvider = routeStepSrc;
        this.cruiseMonitorProvider = cruiseMonitorSrc;
        this.audioSettingsProvider = audioSettingsSrc;
        this.trackerProvider = trackerSrc;
        this.destinationProviderSource = destinationProviderSrc;
        this.lookupProviderSource = lookupProviderSrc;
        this.lifecycleProvider = lifecycleSrc;
        this.clockProvider = clockProviderSrc;
        this.eventDispatcherProvider = eventDispatcherSrc;
        this.taskRunnerProvider = taskRunnerSrc;
    }

    @Override
    public final Object get() {
        // Reads the stored instance field directly, so this source must be an InstanceHolder.
        Application application = (Application) ((InstanceHolder) applicationProvider).instance;
        RouteState routeState = (RouteState) routeStateProvider.get();
        // Each cast to a concrete factory type means any other ConfigSource implementation here
        // throws a ClassCastException.
        Executor2 uiExecutor = ((UiExecutorFactory) serviceLookupProvider).get();
        Executor2 backgroundExecutor = ((BackgroundExecutorFactory) clientProvider).get();
        EventBus scheduler = (EventBus) eventBusProvider.get();
        SettingsStore preferences = (SettingsStore) preferencesProvider.get();
        ExperimentConfig config = ((ExperimentConfigFactory) configProvider).get();
        DefaultRouteStep routeStep = ((RouteStepProvider) routeStepProvider).get();
        CruiseMonitor cruiseMonitor = (CruiseMonitor) cruiseMonitorProvider.get();
        PromptSettings audioSettings = (PromptSettings) audioSettingsProvider.get();
        Tracker tracker = (Tracker) trackerProvider.get();
        // Not resolved here; GuidanceSession calls get on these providers each time it needs the
        // announcer or the lookup.
        ContextProvider destinationProvider = Lazies.of(destinationProviderSource);
        ContextProvider lookupProvider = Lazies.of(lookupProviderSource);
        Lifecycle lifecycle = (Lifecycle) lifecycleProvider.get();
        GuidanceSession guidanceSession = new GuidanceSession(application, routeState, uiExecutor, backgroundExecutor, scheduler,
                preferences, config, routeStep, cruiseMonitor, audioSettings, tracker,
                destinationProvider, lookupProvider, lifecycle);

        // Resolved after the session exists because only the controller uses them.
        Clock clock = (Clock) clockProvider.get();
        EventDispatcher eventDispatcher = (EventDispatcher) eventDispatcherProvider.get();
        TaskRunner taskRunner = (TaskRunner) taskRunnerProvider.get();
        // Read back from the session so controller and session share the same instances.
        Application app = guidanceSession.application;
        RouteState routeStateObj = guidanceSession.routeState;
        SettingsStore prefs = guidanceSession.preferences;
        EventBus bus = guidanceSession.scheduler;
        Executor2 uiExec = guidanceSession.uiExecutor;
        Executor2 bgExec = guidanceSession.backgroundExecutor;
        PlaybackController playbackController = new PlaybackController(app, routeStateObj, prefs, bus, clock,
                new AudioRouteHolder(prefs, MediaRouter.getInstance(app)), eventDispatcher, taskRunner, uiExec, bgExec);
        EventBus eventBus = playbackController.eventBus;
        ServiceMapBuilder builder = new ServiceMapBuilder();
        // The map binds NavigationService.class to a ServiceProvider built from the controller and
        // the shared ThreadChecker; the controller then subscribes to its own event bus with it.
        builder.put(NavigationService.class, new ServiceProvider(NavigationService.class,
                playbackController, ThreadChecker.instance));
        eventBus.subscribe(playbackController, builder.build());
        playbackController.setState(1);
        AudioRouteCondition audioRoute = playbackController.audioRoute;
        RouteListener routeListener = playbackController.routeListener;
        ((AudioRouteHolder) audioRoute).routeListener = routeListener;
        // Sets sessionHost, which startSession and stopSession require, before the session is
        // handed out.
        guidanceSession.attachHost(playbackController);
        // Back-link from controller to session, set after attachHost.
        playbackController.session = guidanceSession;
        return guidanceSession;
    }
}
