/*
 * Builds the graph of factories a NavigationService needs, then assigns the results to its fields.
 * The constructor links the factories from the module's own providers and from the
 * EnvironmentModule. Notification, ticket and prompt factories feed routeCoordinator and
 * voiceSession, and both of those end in featureSession. inject must run after construction. It
 * calls a() on featureSession and on several component providers, so the whole chain is resolved
 * only then, not while the graph is built.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.geo.navcore.service.base.NavigationService;
import com.google.android.libraries.geo.navcore.service.base.NavigationServiceHelper;
import com.google.android.libraries.geo.navcore.service.base.ServiceInjector;
import com.google.android.libraries.navigation.internal.aes.e_2;
import com.google.android.libraries.navigation.internal.aes.k_2;
import com.google.android.libraries.navigation.internal.defaults.DefaultsHolder;
import com.google.android.libraries.navigation.internal.holders.FactoryHolder;
import com.google.android.libraries.navigation.internal.navigator.NavigationController;
import com.google.android.libraries.navigation.internal.navview.DefaultViewFactoryProvider;
import com.google.android.libraries.navigation.internal.notification.EmptyHolderModule;
import com.google.android.libraries.navigation.internal.notification.GuidedNavNotificationProviderFactory;
import com.google.android.libraries.navigation.internal.notification.NavigationNotificationDependenciesFactory;
import com.google.android.libraries.navigation.internal.prompt3.PromptComponentFactory;
import com.google.android.libraries.navigation.internal.prompt3.PromptDependenciesFactory;
import com.google.android.libraries.navigation.internal.prompt.PromptStarterFactory;
import com.google.android.libraries.navigation.internal.routing.RouteTrackerFactory;
import com.google.android.libraries.navigation.internal.servicemodule.NavigationServiceModule;
import com.google.android.libraries.navigation.internal.servicemodule.NavigationServiceModuleFactory;
import com.google.android.libraries.navigation.internal.services.ClockFactory;
import com.google.android.libraries.navigation.internal.services.ServicesHolder;
import com.google.android.libraries.navigation.internal.services.SessionLifecycleFactory;
import com.google.android.libraries.navigation.internal.servicestate.ServiceStateListener;
import com.google.android.libraries.navigation.internal.servicestate.ServiceStateStore;
import com.google.android.libraries.navigation.internal.session.FeatureSessionFactory;
import com.google.android.libraries.navigation.internal.session.NavigationSession;
import com.google.android.libraries.navigation.internal.session.RouteCoordinatorFactory;
import com.google.android.libraries.navigation.internal.session.VoiceSessionFactory;
import com.google.android.libraries.navigation.internal.settings.SettingsProvider;
import com.google.android.libraries.navigation.internal.state.LockHolderFactory;
import com.google.android.libraries.navigation.internal.state.PreferenceFactory;
import com.google.android.libraries.navigation.internal.state.SessionStateFactory;
import com.google.android.libraries.navigation.internal.state.SettingsFactory;
import com.google.android.libraries.navigation.internal.tb.NotificationControllerFactory;
import com.google.android.libraries.navigation.internal.tb.NotificationDependenciesFactory;
import com.google.android.libraries.navigation.internal.tb.NotificationSummaryBuilderFactory;
import com.google.android.libraries.navigation.internal.ticket.TicketCoordinatorFactory;
import com.google.android.libraries.navigation.internal.ticket.TicketFactoryProvider;

/** Wires the dependencies of a {@link NavigationService}. */
public final class NavigationServiceInjector implements ServiceInjector {

  /**
   * Supplies most of the providers the factories take, plus the ones inject reads directly.
   */
  private final EnvironmentModule component;
  /**
   * Built from the module given to the constructor and passed to most factories below, so it has
   * to be assigned before any of them.
   */
  private k_2 factory;
  private k_2 clock;
  private k_2 routeTracker;
  private k_2 settings;
  private k_2 sessionState;
  private k_2 tileRouter;
  private k_2 tileCache;
  private k_2 tileFetcher;
  private k_2 preference;
  private k_2 tileRequestor;
  private k_2 tileGate;
  private k_2 lockHolder;
  private k_2 ticketFactory;
  private k_2 ticketCoordinator;
  private k_2 routeCoordinator;
  private k_2 sessionLifecycle;
  private k_2 navigationHost;
  private k_2 navigationStarter;
  private k_2 routeStarter;
  private k_2 trafficSession;
  private k_2 voiceSession;
  private k_2 featureSession;

  /**
   * Each field is set once here, in dependency order. A factory can only take fields already
   * assigned above it, because a field not yet assigned would still be null when passed.
   */
  public NavigationServiceInjector(EnvironmentModule component, NavigationServiceModule module) {
    this.component = component;
    this.factory = new NavigationServiceModuleFactory(module);
    this.clock = new ClockFactory(component.contextProvider);
    this.routeTracker =
        new RouteTrackerFactory(component.routeSourceProvider, component.routeOptionsProvider);
    this.settings = new SettingsFactory(component.preferencesProvider);
    // sessionState, tileFetcher, routeCoordinator, sessionLifecycle, voiceSession and
    // featureSession are wrapped by e_2.d. Every other field holds its factory as constructed.
    this.sessionState =
        e_2.d(
            new SessionStateFactory(
                factory,
                component.sessionConfigProvider,
                component.executorProvider));
    // tileRouter holds a NavigationNotificationDependenciesFactory. It takes clock, routeTracker,
    // factory, settings and sessionState, so all of these come first, and it in turn feeds
    // tileCache.
    this.tileRouter =
        new NavigationNotificationDependenciesFactory(
            clock,
            routeTracker,
            factory,
            settings,
            EmptyHolderModule.EMPTY_HOLDER_FACTORY,
            sessionState,
            component.appStateProvider);
    this.tileCache =
        new GuidedNavNotificationProviderFactory(
            factory,
            component.notificationManagerProvider,
            tileRouter,
            component.resourcesProvider,
            component.notificationChannelProvider);
    this.tileFetcher =
        e_2.d(
            new NotificationSummaryBuilderFactory(
                component.contextProvider, component.executorProvider));
    this.preference = new PreferenceFactory(factory, component.preferencesProvider);
    // Needs tileFetcher and preference, built just above, along with clock, routeTracker and
    // sessionState. Its result is the only input of tileGate besides the handler provider.
    this.tileRequestor =
        new NotificationDependenciesFactory(
            clock,
            tileFetcher,
            preference,
            routeTracker,
            sessionState,
            component.navigatorProvider,
            factory);
    this.tileGate =
        new NotificationControllerFactory(tileRequestor, component.handlerProvider);
    // lockHolder, ticketFactory and ticketCoordinator form a chain, each taking the one before it.
    // The chain ends in the ticketCoordinator that routeCoordinator needs.
    this.lockHolder = new LockHolderFactory(component.preferencesProvider);
    this.ticketFactory =
        new TicketFactoryProvider(lockHolder, routeTracker, sessionState, factory);
    this.ticketCoordinator = new TicketCoordinatorFactory(component.handlerProvider, ticketFactory);
    // routeCoordinator gathers the notification side (tileCache, tileGate) and the ticket side
    // (ticketCoordinator), so it can only be built after both.
    this.routeCoordinator =
        e_2.d(
            new RouteCoordinatorFactory(
                factory,
                component.eventBusProvider,
                component.navigatorProvider,
                tileCache,
                tileGate,
                ticketCoordinator,
                sessionState,
                component.settingsProvider,
                component.preferencesProvider));
    // sessionLifecycle is passed to all three prompt factories below, so it has to precede them.
    this.sessionLifecycle = e_2.d(new SessionLifecycleFactory(component.contextProvider));
    // The three prompt factories share most component providers but not their argument order. Only
    // navigationHost takes promptConfigProvider. Only routeStarter takes navigatorProvider and
    // promptOptionsProvider. navigationStarter takes neither voiceProvider nor
    // promptConfigProvider. An edit must follow each constructor's own order.
    this.navigationHost =
        new PromptComponentFactory(
            component.promptContextProvider,
            component.displayProvider,
            component.speechProvider,
            component.audioProvider,
            component.eventBusProvider,
            component.localeProvider,
            component.unitsProvider,
            component.voiceProvider,
            component.timeProvider,
            component.resourcesProvider,
            sessionLifecycle,
            component.promptConfigProvider,
            FactoryHolder.FACTORY);
    this.navigationStarter =
        new PromptStarterFactory(
            component.promptContextProvider,
            component.displayProvider,
            component.speechProvider,
            component.audioProvider,
            component.eventBusProvider,
            component.localeProvider,
            component.unitsProvider,
            component.timeProvider,
            component.resourcesProvider,
            sessionLifecycle,
            FactoryHolder.FACTORY);
    this.routeStarter =
        new PromptDependenciesFactory(
            component.promptContextProvider,
            component.speechProvider,
            component.audioProvider,
            component.eventBusProvider,
            component.displayProvider,
            component.localeProvider,
            component.unitsProvider,
            component.navigatorProvider,
            component.timeProvider,
            component.resourcesProvider,
            sessionLifecycle,
            component.voiceProvider,
            FactoryHolder.FACTORY,
            component.promptOptionsProvider);
    // trafficSession combines the three prompt factories and is the input voiceSession takes next.
    this.trafficSession =
        new DefaultViewFactoryProvider(
            component.displayProvider,
            navigationHost,
            navigationStarter,
            routeStarter,
            ServicesHolder.FACTORY);
    this.voiceSession =
        e_2.d(
            new VoiceSessionFactory(
                component.appStateProvider,
                trafficSession,
                component.navigatorProvider,
                factory,
                component.routeSourceProvider,
                component.routeOptionsProvider,
                component.preferencesProvider));
    // featureSession ends the chain, taking both routeCoordinator and voiceSession. It is what
    // inject reads for the session and the controller.
    this.featureSession =
        e_2.d(
            new FeatureSessionFactory(
                DefaultsHolder.FACTORY,
                component.promptContextProvider,
                component.networkProvider,
                component.locationProvider,
                component.timeProvider,
                routeCoordinator,
                voiceSession,
                component.preferencesProvider));
  }

  /**
   * featureSession's value is read twice, once cast to NavigationSession and once to
   * NavigationController. That value must be an instance of both types, or a cast throws
   * ClassCastException.
   */
  @Override
  public final void inject(NavigationService navigationService) {
    navigationService.navigationSession = (NavigationSession) featureSession.a();
    navigationService.serviceStateStore =
        (ServiceStateStore) component.serviceStateStoreProvider.a();
    navigationService.settings = (SettingsProvider) component.settingsProvider.a();
    navigationService.navigationController = (NavigationController) featureSession.a();
    // The navigator is the only field obtained through e_2.b on its provider instead of calling
    // a() on it.
    navigationService.navigator = e_2.b(component.navigatorProvider);
    navigationService.serviceHelper =
        (NavigationServiceHelper) component.serviceHelperProvider.a();
    navigationService.serviceStateListener =
        (ServiceStateListener) component.serviceStateListenerProvider.a();
  }
}
