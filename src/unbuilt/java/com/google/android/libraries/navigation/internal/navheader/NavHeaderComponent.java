/*
 * Declares the set of dependencies the navigation header obtains from its host. It combines map,
 * app, traffic style, toolbar, theme, sensor, platform, night mode and picture interfaces with
 * getters for routing, search, session, incident, database, notification, audio, RPC and binding
 * services. The interface only exposes objects and holds no state. An implementation decides how
 * each object is built and whether repeated calls return the same instance. Among the methods
 * declared here, initialize is the only one that returns nothing, and getNightModeSource restates
 * a method from a supertype.
 */
package com.google.android.libraries.navigation.internal.navheader;

import com.google.android.libraries.navigation.environment.SettingsKeys;
import com.google.android.libraries.navigation.internal.usage.RpcCaller;
import com.google.android.libraries.navigation.internal.projected.ProjectedModeController;
import com.google.android.libraries.navigation.internal.incidents.RouteDecorationHelper;
import com.google.android.libraries.navigation.internal.routestate3.PermissionChecker;
import com.google.android.libraries.navigation.internal.ef.IncidentsBuilderFactory;
import com.google.android.libraries.navigation.internal.nightmode.LegacyNightModeHolder;
import com.google.android.libraries.navigation.internal.nightmode.NightModeSource;
import com.google.android.libraries.navigation.internal.picture.PictureDrawableFactoryComponent;
import com.google.android.libraries.navigation.internal.picture.PictureLoaderComponent;
import com.google.android.libraries.navigation.internal.mapview.MapHost;
import com.google.android.libraries.navigation.internal.sensors.SensorComponent;
import com.google.android.libraries.navigation.internal.routes.RouteStore;
import com.google.android.libraries.navigation.internal.audioprompt.MuteSettings;
import com.google.android.libraries.navigation.internal.routesearch.RouteSearchProvider;
import com.google.android.libraries.navigation.internal.navevents.NavigationEventSource;
import com.google.android.libraries.navigation.internal.incident2.SessionFactory;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.lists.ImmutableList;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficStyleHost;
import com.google.android.libraries.navigation.internal.nv.AppComponent;
import com.google.android.libraries.navigation.internal.toolbar.ToolbarComponent;
import com.google.android.libraries.navigation.internal.theme.ThemeComponent;
import com.google.android.libraries.navigation.internal.platform.PlatformComponent;
import com.google.android.libraries.navigation.internal.searchresults.SearchResultsProvider;
import com.google.android.libraries.navigation.internal.sentinel.Sentinel;
import com.google.android.libraries.navigation.internal.spantext.CameraController;
import com.google.android.libraries.navigation.internal.us.StepProviders;
import com.google.android.libraries.navigation.internal.vg.RouteProvider;
import com.google.android.libraries.navigation.internal.vg.RouteEngine;
import com.google.android.libraries.navigation.internal.context.ContextProvider;
import com.google.android.libraries.navigation.internal.assets.ResourceProvider;
import com.google.android.libraries.navigation.internal.network.NetworkStatus;
import com.google.android.libraries.navigation.internal.rpc.TrafficIncidentCall;
import com.google.android.libraries.navigation.internal.rpc.RpcInvoker;
import com.google.android.libraries.navigation.internal.routestore.RouteStoreProvider;
import com.google.android.libraries.geo.navcore.decoration.impl.DecorationBuilder;
import com.google.android.libraries.navigation.internal.modules.NavigationModule;
import com.google.android.libraries.navigation.internal.style.HeaderStyleSource;
import com.google.android.libraries.navigation.internal.cg.ServiceDependencies;
import com.google.android.libraries.navigation.internal.db.SessionListener;
import com.google.android.libraries.navigation.internal.incidentdata.IncidentDataSource;
import com.google.android.libraries.navigation.internal.ee.IncidentUiHelper;
import com.google.android.libraries.navigation.internal.incidentui.IncidentOverlayFactory;
import com.google.android.libraries.navigation.internal.daynight.NightModeController;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.sessions.ListProvider;
import com.google.android.libraries.navigation.internal.binding.BindingEnvironment;
import com.google.android.libraries.navigation.internal.rd.Subscriber;
import com.google.android.libraries.navigation.internal.routes.RouteCache;
import com.google.android.libraries.navigation.internal.routes.RouteIndex;
import com.google.android.libraries.navigation.internal.policy.RoutePolicy;
import com.google.android.libraries.navigation.internal.notifications.ForegroundNotificationController;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;

import java.util.concurrent.Executor;

/**
 * Extends ten interfaces, so an implementation must also satisfy all of theirs, and a holder of
 * this type can reach their members without casts.
 */
public interface NavHeaderComponent extends MapHost, AppComponent, TrafficStyleHost, ToolbarComponent, ThemeComponent, SensorComponent, PlatformComponent, LegacyNightModeHolder, PictureDrawableFactoryComponent, PictureLoaderComponent {
    SearchResultsProvider getSearchResultsProvider();

    RouteSearchProvider getRouteSearchProvider();

    Sentinel getSentinel();

    NavigationEventSource getNavigationEventSource();

    CameraController getCameraController();

    StepProviders getStepProviders();

    SessionFactory getSessionFactory();

    RouteProvider getRouteProvider();

    RouteEngine getRouteEngine();

    /**
     * The three Lookup getters share one type and differ only by their primary, secondary or
     * tertiary prefix, so swapping two of them at a call site would still compile.
     */
    Lookup getPrimaryLookup();

    Lookup getSecondaryLookup();

    Lookup getTertiaryLookup();

    ImmutableList getItemList();

    /**
     * As with the lookups, the three ContextProvider getters differ only by prefix.
     */
    ContextProvider getPrimaryContextProvider();

    ContextProvider getSecondaryContextProvider();

    ContextProvider getTertiaryContextProvider();

    /**
     * Which threads run the tasks given to this Executor is up to the implementation.
     */
    Executor getExecutor();

    ResourceProvider getResourceProvider();

    SettingsKeys getSettingsKeys();

    RouteDecorationHelper getRouteDecorationHelper();

    NetworkStatus getNetworkStatus();

    /**
     * RPC access is split across getTrafficIncidentCall, getRpcInvoker and, further down,
     * getRpcCaller, each with its own type.
     */
    TrafficIncidentCall getTrafficIncidentCall();

    RpcInvoker getRpcInvoker();

    RouteStoreProvider getRouteStoreProvider();

    DecorationBuilder getDecorationBuilder();

    NavigationModule getNavigationModule();

    HeaderStyleSource getHeaderStyleSource();

    /**
     * Although the name speaks of a layout provider, the declared return type is
     * ProjectedModeController, and that is what callers receive.
     */
    ProjectedModeController getLayoutProvider();

    ServiceDependencies getServiceDependencies();

    PermissionChecker getPermissionChecker();

    SessionListener getSessionListener();

    /**
     * Incident support is spread over four getters: data source, UI helper, overlay factory and
     * builder factory.
     */
    IncidentDataSource getIncidentDataSource();

    IncidentUiHelper getIncidentUiHelper();

    IncidentOverlayFactory getIncidentOverlayFactory();

    IncidentsBuilderFactory getIncidentsBuilderFactory();

    NightModeController getNightModeController();

    ExperimentConfig getExperimentConfig();

    /**
     * The two DatabaseProvider getters differ only by prefix, like the lookups and context
     * providers.
     */
    DatabaseProvider getPrimaryDatabaseProvider();

    DatabaseProvider getSecondaryDatabaseProvider();

    ListProvider getListProvider();

    BindingEnvironment getBindingEnvironment();

    Subscriber getSubscriber();

    /**
     * Route storage is reached through cache, index, store and policy getters, in addition to
     * getRouteStoreProvider above.
     */
    RouteCache getRouteCache();

    RouteIndex getRouteIndex();

    RouteStore getRouteStore();

    RoutePolicy getRoutePolicy();

    ForegroundNotificationController getForegroundNotificationController();

    MuteSettings getMuteSettings();

    NavigationSessionListener getNavigationSessionListener();

    RpcCaller getRpcCaller();

    /**
     * Takes no arguments, so whatever it sets up comes from the component's own state.
     */
    void initialize();

    @Override
    NightModeSource getNightModeSource();
}
