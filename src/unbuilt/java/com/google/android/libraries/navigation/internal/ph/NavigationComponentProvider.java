/*
 * Builds a NavigationComponent from forty-seven injected sources, each stored in its own field by
 * the constructor and resolved only when get() runs. Most sources are asked for their value with
 * get(), some are read through the instance field of ProviderHolder, three are wrapped by
 * Providers.wrap instead of being resolved, and several are cast to holder types and read through
 * getPlaceInfo or getExecutor. After resolution, get() initializes the config holder, null-checks
 * most values with getClass(), and passes them, with a gesture pair and two lookup-derived values,
 * to the NavigationComponent constructor. Each get() call repeats the whole sequence and
 * constructs a new component.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.MapRenderOptions;
import com.google.android.libraries.navigation.internal.bitmaps.BitmapPool;
import com.google.android.libraries.navigation.internal.support.BitmapRegistry;
import com.google.android.libraries.navigation.internal.cache.CacheStore;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.common.Supplier2;
import com.google.android.libraries.navigation.internal.component.NavigationComponent;
import com.google.android.libraries.navigation.internal.component.NavigationConfig;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.config.ConfigListener;
import com.google.android.libraries.navigation.internal.deferred.ContextProvider;
import com.google.android.libraries.navigation.internal.display.DisplayConfig;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.eventhost.EventBusHost;
import com.google.android.libraries.navigation.internal.gesture2.GestureController;
import com.google.android.libraries.navigation.internal.gesture2.GesturePair;
import com.google.android.libraries.navigation.internal.gesture2.MapGestureListener;
import com.google.android.libraries.navigation.internal.pf.IndoorMapController;
import com.google.android.libraries.navigation.internal.indoortiles.IndoorTiles;
import com.google.android.libraries.navigation.internal.labellogging.LabelLoggingService;
import com.google.android.libraries.navigation.internal.pd2.LabelStore;
import com.google.android.libraries.navigation.internal.location.LocationMapHelper;
import com.google.android.libraries.navigation.internal.mapui.MapConfig;
import com.google.android.libraries.navigation.internal.mapui.Refreshable;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.qg.PlaceholderObject;
import com.google.android.libraries.navigation.internal.places.PlaceHolderProvider;
import com.google.android.libraries.navigation.internal.places.PlaceInfo;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.provision.Provider2;
import com.google.android.libraries.navigation.internal.provision.ProviderHolder;
import com.google.android.libraries.navigation.internal.provision.Providers;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.route.RouteState;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.settings.ConfigHolder;
import com.google.android.libraries.navigation.internal.source.ConfigSource;
import com.google.android.libraries.navigation.internal.startup.StartupState;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.threading.ExecutorSupplier;
import com.google.android.libraries.navigation.internal.threading.Executors;
import com.google.android.libraries.navigation.internal.clock2.TimeSource;
import com.google.android.libraries.navigation.internal.tracking.Tracker;
import com.google.android.libraries.navigation.internal.viewport.ViewportState;
import com.google.android.libraries.navigation.internal.zoom.ZoomConfig;
import com.google.android.libraries.navigation.internal.styling2.ZoomTableManager;

import java.util.concurrent.Executor;

public final class NavigationComponentProvider implements Provider2 {
    private final ConfigSource zoomConfigSource;
    /**
     * Read through ProviderHolder.instance in get(), so at runtime this source must be a
     * ProviderHolder; the same holds for the context, gesture lookup, flag, response status and
     * both lookup sources.
     */
    private final ConfigSource mapConfigSource;
    private final ConfigSource contextSource;
    /**
     * Its value must also implement IndoorMapController, because get() casts it to that type and
     * passes it on only as such.
     */
    private final ConfigSource labelStoreSource;
    /**
     * Wrapped by Providers.wrap in get() instead of being resolved, as are the second and third
     * context provider sources; the component receives the three wrappers.
     */
    private final ConfigSource contextProviderSource;
    private final ConfigSource navigationConfigSource;
    private final ConfigSource secondContextProviderSource;
    private final ConfigSource thirdContextProviderSource;
    private final ConfigSource indoorTilesSource;
    private final ConfigSource providedContextSource;
    private final ConfigSource displayConfigSource;
    private final ConfigSource fullListenerSource;
    /**
     * Its value has initialize() called on it during every get() call, before any null check and
     * before the component is constructed.
     */
    private final ConfigSource configHolderSource;
    private final ConfigSource bitmapPoolSource;
    private final ConfigSource clockSource;
    private final ConfigSource configListenerSource;
    private final ConfigSource timeSourceSource;
    private final ConfigSource mapEventBusSource;
    private final ConfigSource eventBusSource;
    private final ConfigSource viewportStateSource;
    private final ConfigSource routeStateSource;
    private final ConfigSource settingsStoreSource;
    private final ConfigSource eventBusHostSource;
    private final ConfigSource locationMapHelperSource;
    private final ConfigSource bitmapRegistrySource;
    /**
     * Must be a PlaceHolderProvider at runtime; get() reads it through getPlaceInfo instead of
     * get().
     */
    private final ConfigSource placeInfoSource;
    private final ConfigSource startupStateSource;
    /**
     * This and the next three sources must be a MethodRefTaskCombiner, a StateProvider, an
     * ExecutorSource and an ExecutorSupplier respectively, each read through getExecutor.
     */
    private final ConfigSource combinerExecutorSource;
    private final ConfigSource stateExecutorSource;
    private final ConfigSource sourceExecutorSource;
    private final ConfigSource uiExecutorSource;
    private final ConfigSource defaultExecutorSource;
    private final ConfigSource cacheStoreSource;
    private final ConfigSource trackerSource;
    /**
     * Its holder instance must be a Lookup; the value it yields becomes the GestureController half
     * of the gesture pair.
     */
    private final ConfigSource gestureControllerLookupSource;
    private final ConfigSource mapGestureListenerSource;
    private final ConfigSource zoomTableManagerSource;
    private final ConfigSource supplierSource;
    private final ConfigSource refreshableSource;
    private final ConfigSource placeholderObjectSource;
    private final ConfigSource labelLoggingServiceSource;
    private final ConfigSource mapRenderOptionsSource;
    /**
     * Its holder instance must be a non-null Boolean, since get() unboxes it.
     */
    private final ConfigSource flagSource;
    private final ConfigSource responseStatusSource;
    /**
     * Both lookup holders must contain Lookup instances; get() gives the string lookup a fallback
     * value and reads the integer lookup with valueOrNull.
     */
    private final ConfigSource stringLookupSource;
    private final ConfigSource integerLookupSource;
    private final ConfigSource additionalSource;

    /**
     * Only stores the sources; nothing is resolved, type-checked or null-checked here, so a null
     * or wrongly typed source fails later, inside get().
     */
    public NavigationComponentProvider(ConfigSource zoomConfigSource, ConfigSource mapConfigSource, ConfigSource contextSource, ConfigSource labelStoreSource, ConfigSource contextProviderSource, ConfigSource navigationConfigSource, ConfigSource secondContextProviderSource, ConfigSource thirdContextProviderSource, ConfigSource indoorTilesSource, ConfigSource providedContextSource, ConfigSource displayConfigSource, ConfigSource fullListenerSource, ConfigSource configHolderSource, ConfigSource bitmapPoolSource, ConfigSource clockSource, ConfigSource configListenerSource, ConfigSource timeSourceSource, ConfigSource mapEventBusSource, ConfigSource eventBusSource, ConfigSource viewportStateSource, ConfigSource routeStateSource, ConfigSource settingsStoreSource, ConfigSource eventBusHostSource, ConfigSource locationMapHelperSource, ConfigSource bitmapRegistrySource, ConfigSource placeInfoSource, ConfigSource startupStateSource, ConfigSource combinerExecutorSource, ConfigSource stateExecutorSource, ConfigSource sourceExecutorSource, ConfigSource uiExecutorSource, ConfigSource defaultExecutorSource, ConfigSource cacheStoreSource, ConfigSource trackerSource, ConfigSource gestureControllerLookupSource, ConfigSource mapGestureListenerSource, ConfigSource zoomTableManagerSource, ConfigSource supplierSource, ConfigSource refreshableSource, ConfigSource placeholderObjectSource, ConfigSource labelLoggingServiceSource, ConfigSource mapRenderOptionsSource, ConfigSource flagSource, ConfigSource responseStatusSource, ConfigSource stringLookupSource, ConfigSource integerLookupSource, ConfigSource additionalSource) {
        this.zoomConfigSource = zoomConfigSource;
        this.mapConfigSource = mapConfigSource;
        this.contextSource = contextSource;
        this.labelStoreSource = labelStoreSource;
        this.contextProviderSource = contextProviderSource;
        this.navigationConfigSource = navigationConfigSource;
        this.secondContextProviderSource = secondContextProviderSource;
        this.thirdContextProviderSource = thirdContextProviderSource;
        this.indoorTilesSource = indoorTilesSource;
        this.providedContextSource = providedContextSource;
        this.displayConfigSource = displayConfigSource;
        this.fullListenerSource = fullListenerSource;
        this.configHolderSource = configHolderSource;
        this.bitmapPoolSource = bitmapPoolSource;
        this.clockSource = clockSource;
        this.configListenerSource = configListenerSource;
        this.timeSourceSource = timeSourceSource;
        this.mapEventBusSource = mapEventBusSource;
        this.eventBusSource = eventBusSource;
        this.viewportStateSource = viewportStateSource;
        this.routeStateSource = routeStateSource;
        this.settingsStoreSource = settingsStoreSource;
        this.eventBusHostSource = eventBusHostSource;
        this.locationMapHelperSource = locationMapHelperSource;
        this.bitmapRegistrySource = bitmapRegistrySource;
        this.placeInfoSource = placeInfoSource;
        this.startupStateSource = startupStateSource;
        this.combinerExecutorSource = combinerExecutorSource;
        this.stateExecutorSource = stateExecutorSource;
        this.sourceExecutorSource = sourceExecutorSource;
        this.uiExecutorSource = uiExecutorSource;
        this.defaultExecutorSource = defaultExecutorSource;
        this.cacheStoreSource = cacheStoreSource;
        this.trackerSource = trackerSource;
        this.gestureControllerLookupSource = gestureControllerLookupSource;
        this.mapGestureListenerSource = mapGestureListenerSource;
        this.zoomTableManagerSource = zoomTableManagerSource;
        this.supplierSource = supplierSource;
        this.refreshableSource = refreshableSource;
        this.placeholderObjectSource = placeholderObjectSource;
        this.labelLoggingServiceSource = labelLoggingServiceSource;
        this.mapRenderOptionsSource = mapRenderOptionsSource;
        this.flagSource = flagSource;
        this.responseStatusSource = responseStatusSource;
        this.stringLookupSource = stringLookupSource;
        this.integerLookupSource = integerLookupSource;
        this.additionalSource = additionalSource;
    }

    /**
     * Resolves every dependency first, then initializes the config holder, then null-checks, then
     * constructs. A wrong type fails at once at its cast, but a null value is only detected after
     * every later source has also been queried, so a null from the first source surfaces after all
     * others were read.
     */
    @Override // com.google.android.libraries.navigation.internal.provision.Provider2
    public final Object get() {
        ZoomConfig zoomConfig = (ZoomConfig) this.zoomConfigSource.get();
        MapConfig mapConfig = (MapConfig) ((ProviderHolder) this.mapConfigSource).instance;
        // Context gets no getClass() check of its own; the getResources() call below dereferences
        // it and so rejects a null context.
        Context context = (Context) ((ProviderHolder) this.contextSource).instance;
        LabelStore labelStore = (LabelStore) this.labelStoreSource.get();
        // No value is obtained from this source at this point; the component is handed the
        // ContextProvider that Providers.wrap returns.
        ContextProvider contextProvider = Providers.wrap(this.contextProviderSource);
        NavigationConfig navigationConfig = (NavigationConfig) this.navigationConfigSource.get();
        ContextProvider secondContextProvider = Providers.wrap(this.secondContextProviderSource);
        ContextProvider thirdContextProvider = Providers.wrap(this.thirdContextProviderSource);
        IndoorTiles indoorTiles = (IndoorTiles) this.indoorTilesSource.get();
        Context providedContext = (Context) this.providedContextSource.get();
        DisplayConfig displayConfig = (DisplayConfig) this.displayConfigSource.get();
        FullListener fullListener = (FullListener) this.fullListenerSource.get();
        ConfigHolder configHolder = (ConfigHolder) this.configHolderSource.get();
        BitmapPool bitmapPool = (BitmapPool) this.bitmapPoolSource.get();
        Clock clock = (Clock) this.clockSource.get();
        ConfigListener configListener = (ConfigListener) this.configListenerSource.get();
        TimeSource timeSource = (TimeSource) this.timeSourceSource.get();
        MapEventBus mapEventBus = (MapEventBus) this.mapEventBusSource.get();
        EventBus eventBus = (EventBus) this.eventBusSource.get();
        ViewportState viewportState = (ViewportState) this.viewportStateSource.get();
        RouteState routeState = (RouteState) this.routeStateSource.get();
        SettingsStore settingsStore = (SettingsStore) this.settingsStoreSource.get();
        EventBusHost eventBusHost = (EventBusHost) this.eventBusHostSource.get();
        LocationMapHelper locationMapHelper = (LocationMapHelper) this.locationMapHelperSource.get();
        BitmapRegistry bitmapRegistry = (BitmapRegistry) this.bitmapRegistrySource.get();
        // The place info obtained here is not null-checked before construction.
        PlaceInfo placeInfo = ((PlaceHolderProvider) this.placeInfoSource).getPlaceInfo();
        StartupState startupState = (StartupState) this.startupStateSource.get();
        // None of the executors, including the default one from the static
        // Executors.defaultExecutor(), is null-checked before construction.
        Executor2 combinerExecutor = ((MethodRefTaskCombiner) this.combinerExecutorSource).getExecutor();
        Executor2 stateExecutor = ((StateProvider) this.stateExecutorSource).getExecutor();
        Executor2 sourceExecutor = ((ExecutorSource) this.sourceExecutorSource).getExecutor();
        Executor uiExecutor = ((ExecutorSupplier) this.uiExecutorSource).getExecutor();
        Executor2 defaultExecutor = Executors.defaultExecutor();
        CacheStore cacheStore = (CacheStore) this.cacheStoreSource.get();
        Tracker tracker = (Tracker) this.trackerSource.get();
        Lookup lookupResolver = (Lookup) ((ProviderHolder) this.gestureControllerLookupSource).instance;
        MapGestureListener mapGestureListener = (MapGestureListener) this.mapGestureListenerSource.get();
        ZoomTableManager zoomTableManager = (ZoomTableManager) this.zoomTableManagerSource.get();
        Supplier2 supplier2 = (Supplier2) this.supplierSource.get();
        Refreshable refreshable = (Refreshable) this.refreshableSource.get();
        PlaceholderObject placeholderObject = (PlaceholderObject) this.placeholderObjectSource.get();
        LabelLoggingService labelLoggingService = (LabelLoggingService) this.labelLoggingServiceSource.get();
        MapRenderOptions mapRenderOptions = (MapRenderOptions) this.mapRenderOptionsSource.get();
        // Unboxing throws NullPointerException if the holder's instance is null, which is the only
        // guard on this flag.
        boolean booleanValue = ((Boolean) ((ProviderHolder) this.flagSource).instance).booleanValue();
        ResponseStatus responseStatus = (ResponseStatus) ((ProviderHolder) this.responseStatusSource).instance;
        Lookup stringLookup = (Lookup) ((ProviderHolder) this.stringLookupSource).instance;
        Lookup integerLookup = (Lookup) ((ProviderHolder) this.integerLookupSource).instance;
        // The gesture controller comes from valueOrNull, and neither it nor the listener is
        // null-checked, so the pair is built from whatever the lookup and the source return.
        GesturePair gesturePair = new GesturePair((GestureController) lookupResolver.valueOrNull(), mapGestureListener);
        // valueOr is given the empty string as its fallback; the integer on the next line has none
        // and is passed on unchecked, possibly as null.
        String stringValue = (String) stringLookup.valueOr("");
        Integer integerValue = (Integer) integerLookup.valueOrNull();
        Resources resources = context.getResources();
        // If the label store object does not implement IndoorMapController this cast throws
        // ClassCastException.
        IndoorMapController indoorMapController = (IndoorMapController) labelStore;
        // Runs before the null checks below, so when one of them fails, initialize() has already
        // run on the holder but no component is returned. Calling it also rejects a null holder.
        configHolder.initialize();
        // Each getClass() call is kept only for the NullPointerException it throws on a null
        // reference; the result is discarded. Values not in this list (placeInfo, the five
        // executors, refreshable, the parts of the gesture pair, stringValue and integerValue) are
        // not checked.
        resources.getClass();
        zoomConfig.getClass();
        mapConfig.getClass();
        indoorMapController.getClass();
        responseStatus.getClass();
        contextProvider.getClass();
        navigationConfig.getClass();
        secondContextProvider.getClass();
        thirdContextProvider.getClass();
        indoorTiles.getClass();
        providedContext.getClass();
        displayConfig.getClass();
        fullListener.getClass();
        bitmapPool.getClass();
        clock.getClass();
        configListener.getClass();
        timeSource.getClass();
        mapEventBus.getClass();
        eventBus.getClass();
        viewportState.getClass();
        routeState.getClass();
        settingsStore.getClass();
        eventBusHost.getClass();
        locationMapHelper.getClass();
        bitmapRegistry.getClass();
        startupState.getClass();
        cacheStore.getClass();
        tracker.getClass();
        zoomTableManager.getClass();
        supplier2.getClass();
        placeholderObject.getClass();
        labelLoggingService.getClass();
        mapRenderOptions.getClass();
        // Argument order must match the NavigationComponent constructor exactly; several
        // neighbours share a static type (three ContextProviders, two Contexts, four Executor2
        // values), so swapping two of them still compiles.
        return new NavigationComponent(stringValue, integerValue, resources, zoomConfig, mapConfig, context, indoorMapController, responseStatus, contextProvider, navigationConfig, secondContextProvider, thirdContextProvider, indoorTiles, providedContext, displayConfig, fullListener, configHolder, bitmapPool, clock, configListener, timeSource, mapEventBus, eventBus, viewportState, routeState, settingsStore, eventBusHost, locationMapHelper, bitmapRegistry, placeInfo, startupState, combinerExecutor, stateExecutor, sourceExecutor, uiExecutor, defaultExecutor, cacheStore, tracker, zoomTableManager, gesturePair, supplier2, refreshable, placeholderObject, labelLoggingService, mapRenderOptions, booleanValue);
    }
}
