/*
 * Assembles a graph of Provider3 factories: buildGraph reads provider fields, passes them to
 * factory constructors, and stores the resulting factories back into other fields. Data moves in
 * tiers. The state store feeds the state manager, which feeds the session bridge. Feed source,
 * client, parser and writer feed the feed manager and then the sync coordinator. Scene defaults,
 * layer controller, overlay and style feed the two surface factories, which in turn feed the
 * surface selector. Java passes each field's current value to a constructor, so every field a step
 * reads must already be set, by outside code or by an earlier line, or the factory receives null.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.capture.CaptureFactory;
import com.google.android.libraries.navigation.internal.experiment.ExperimentFlagsDefaults;
import com.google.android.libraries.navigation.internal.experiment.ExperimentFlagsFactory;
import com.google.android.libraries.navigation.internal.experiment.ExperimentStateDefaults;
import com.google.android.libraries.navigation.internal.experiment.ExperimentStateFactory;
import com.google.android.libraries.navigation.internal.feed.FeedClientFactory;
import com.google.android.libraries.navigation.internal.feed.FeedManagerFactory;
import com.google.android.libraries.navigation.internal.feed.FeedParserFactory;
import com.google.android.libraries.navigation.internal.feed.FeedSourceFactory;
import com.google.android.libraries.navigation.internal.feed.FeedWriterFactory;
import com.google.android.libraries.navigation.internal.geo.GeoIndexFactory;
import com.google.android.libraries.navigation.internal.inject.Provider3;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.layer.LayerControllerFactory;
import com.google.android.libraries.navigation.internal.layer.LayerRegistryFactory;
import com.google.android.libraries.navigation.internal.overlay.OverlayFactory;
import com.google.android.libraries.navigation.internal.render.RendererFactory;
import com.google.android.libraries.navigation.internal.scene.SceneDefaultsFactory;
import com.google.android.libraries.navigation.internal.scene.SceneLoaderFactory;
import com.google.android.libraries.navigation.internal.state.StateManagerFactory;
import com.google.android.libraries.navigation.internal.state.StateStoreFactory;
import com.google.android.libraries.navigation.internal.style.StyleFactory;
import com.google.android.libraries.navigation.internal.surface.PrimarySurfaceFactory;
import com.google.android.libraries.navigation.internal.surface.SecondarySurfaceFactory;
import com.google.android.libraries.navigation.internal.surface.SurfaceSelectorFactory;
import com.google.android.libraries.navigation.internal.sync.SyncCoordinatorFactory;
import com.google.android.libraries.navigation.internal.sync.SyncPolicyDefaults;
import com.google.android.libraries.navigation.internal.sync.SyncPolicyFactory;
import com.google.android.libraries.navigation.internal.timing.TickerDefaults;
import com.google.android.libraries.navigation.internal.timing.TickerFactory;

/**
 * Every provider in the graph lives in a field: inputs such as contextProvider, flagsProvider or
 * executorProvider are only read by buildGraph, while fields such as stateManagerProvider,
 * feedManagerProvider or surfaceSelectorProvider are written by it.
 */
public final class GetCurrentLocationComparedToBookmarks implements DefaultNavEnvironment {
    public Provider3 eventBusProvider;
    public Provider3 mapViewProvider;
    /**
     * Although public, fixedValueProvider, geoIndexProvider and sceneDefaultsProvider are assigned
     * inside buildGraph, so any value set on them from outside beforehand is replaced.
     */
    public Provider3 fixedValueProvider;
    public Provider3 geoIndexProvider;
    public Provider3 sceneDefaultsProvider;
    private Provider3 layerSourceProvider;
    public Provider3 applicationProvider;
    public Provider3 executorProvider;
    public Provider3 contextProvider;
    public Provider3 settingsProvider;
    private Provider3 styleSheetProvider;
    private Provider3 bridgeConfigProvider;
    private Provider3 stateConfigProvider;
    private Provider3 tileCacheProvider;
    private Provider3 tileLoaderProvider;
    public Provider3 resourcesProvider;
    private Provider3 bridgeListenerProvider;
    private Provider3 stateListenerProvider;
    private Provider3 stateSourceProvider;
    private Provider3 stateStoreProvider;
    private Provider3 stateManagerProvider;
    private Provider3 sessionBridgeProvider;
    private Provider3 feedSourceProvider;
    private Provider3 feedClientProvider;
    private Provider3 feedParserProvider;
    private Provider3 feedWriterProvider;
    private Provider3 feedManagerFactoryProvider;
    private Provider3 feedManagerProvider;
    private Provider3 syncCoordinatorProvider;
    private Provider3 staticConfigProvider;
    private Provider3 rendererProvider;
    private Provider3 sceneLoaderProvider;
    private Provider3 layerRegistryProvider;
    private Provider3 layerControllerProvider;
    private Provider3 noOpListenerProvider;
    private Provider3 primarySurfaceProvider;
    private Provider3 overlayProvider;
    private Provider3 styleProvider;
    private Provider3 secondarySurfaceProvider;
    private Provider3 surfaceSelectorProvider;
    public Provider3 lifecycleProvider;
    private Provider3 captureProvider;
    public Provider3 flagsProvider;
    public Provider3 storageProvider;
    public Provider3 networkProvider;
    private Provider3 geoDataProvider;
    private Provider3 auxiliaryProvider;
    private Provider3 surfaceHostProvider;
    public Provider3 displayProvider;
    private Provider3 layerConfigProvider;
    private Provider3 surfaceOptionsProvider;
    private Provider3 renderLoopProvider;

    // Wires the state, feed, scene, layer and surface providers.
    private final void buildGraph() {
        // Built first because the state manager below takes this same instance as a constructor
        // argument.
        StateStoreFactory stateStore = new StateStoreFactory(contextProvider);
        stateStoreProvider = stateStore;
        // INSTANCE is a static field, so this is a shared object rather than a new one per graph.
        SyncPolicyFactory syncPolicy = SyncPolicyDefaults.INSTANCE;
        StateManagerFactory stateManager = new StateManagerFactory(applicationProvider, stateSourceProvider, syncPolicy,
                contextProvider, stateListenerProvider, executorProvider, flagsProvider, stateStore, stateConfigProvider);
        stateManagerProvider = stateManager;
        // The session bridge takes the state manager built just above, so these two steps cannot
        // be swapped.
        sessionBridgeProvider = new SessionBridgeFactory(bridgeConfigProvider, bridgeListenerProvider, flagsProvider,
                contextProvider, stateManager);
        this.feedSourceProvider = new FeedSourceFactory(contextProvider);
        this.feedClientProvider = new FeedClientFactory(applicationProvider, flagsProvider, networkProvider, executorProvider);
        this.feedParserProvider = new FeedParserFactory(flagsProvider, executorProvider);
        FeedWriterFactory feedWriter = new FeedWriterFactory(flagsProvider, executorProvider);
        feedWriterProvider = feedWriter;
        // Reads feedSourceProvider, feedClientProvider and feedParserProvider from the fields
        // assigned a few lines above; moving this line earlier would hand the factory null, the
        // default of an unset field.
        feedManagerFactoryProvider = new FeedManagerFactory(flagsProvider, feedSourceProvider, executorProvider,
                feedClientProvider, feedParserProvider, feedWriter);
        // The chained assignment stores one Providers.cached wrapper in both feedManagerProvider
        // and the local, so the sync coordinator and readers of the field get the same wrapper,
        // while feedManagerFactoryProvider keeps the unwrapped factory.
        Provider3 feedManager = feedManagerProvider = Providers.cached(feedManagerFactoryProvider);
        syncCoordinatorProvider = Providers.cached(new SyncCoordinatorFactory(settingsProvider, feedManager, networkProvider));
        staticConfigProvider = Providers.cached(StaticConfigFactory.INSTANCE);
        rendererProvider = new RendererFactory(resourcesProvider, displayProvider, executorProvider);
        sceneLoaderProvider = new SceneLoaderFactory(executorProvider, flagsProvider, settingsProvider);
        // These three fields must be assigned here, before the surface factories below read them;
        // sceneDefaultsProvider and fixedValueProvider go to both surfaces and geoIndexProvider to
        // the selector.
        fixedValueProvider = Providers.cached(FixedValueFactory.INSTANCE);
        geoIndexProvider = Providers.cached(new GeoIndexFactory(geoDataProvider));
        sceneDefaultsProvider = Providers.cached(SceneDefaultsFactory.INSTANCE);
        LayerRegistryFactory layerRegistry = new LayerRegistryFactory(layerConfigProvider, layerSourceProvider);
        layerRegistryProvider = layerRegistry;
        // The controller wraps the registry built on the line above, and the same controller
        // object later reaches the primary surface through this local and the secondary surface
        // through layerControllerProvider.
        LayerControllerFactory layerController = new LayerControllerFactory(layerRegistry);
        this.layerControllerProvider = layerController;
        // The same NoOpListenerFactory instance reaches the primary surface through this local and
        // the secondary surface through the field.
        Provider3 noOpListener = NoOpListenerFactory.INSTANCE;
        this.noOpListenerProvider = noOpListener;
        // Like the sync policy, these are shared static instances; the experiment flags and state
        // go only to the primary surface, while the thread policy and ticker go to both.
        ExperimentFlagsFactory experimentFlags = ExperimentFlagsDefaults.INSTANCE;
        ExperimentStateFactory experimentState = ExperimentStateDefaults.INSTANCE;
        ThreadPolicyFactory threadPolicy = ThreadPolicyDefaults.INSTANCE;
        TickerFactory ticker = TickerDefaults.INSTANCE;
        // Compared with the secondary surface, this one takes the experiment flags and state but
        // no overlay or style.
        this.primarySurfaceProvider = Providers.cached(new PrimarySurfaceFactory(applicationProvider,
                surfaceHostProvider, mapViewProvider, settingsProvider, storageProvider, surfaceOptionsProvider,
                tileLoaderProvider, sceneDefaultsProvider, tileCacheProvider, contextProvider, lifecycleProvider,
                resourcesProvider, executorProvider, flagsProvider, layerController, styleSheetProvider,
                fixedValueProvider, experimentFlags, experimentState, renderLoopProvider, threadPolicy, noOpListener,
                ticker));
        // Must come before the secondary surface, whose constructor reads overlayProvider.
        this.overlayProvider = new OverlayFactory(storageProvider, eventBusProvider, settingsProvider, contextProvider);
        // Kept in a local so the same StyleFactory instance is both stored in styleProvider and
        // passed to the secondary surface.
        StyleFactory style = new StyleFactory(lifecycleProvider, contextProvider);
        styleProvider = style;
        // Both cached surfaces have to exist before the selector is built, since
        // SurfaceSelectorFactory takes the primary one from its field and the secondary one from
        // this local.
        Provider3 secondarySurface = secondarySurfaceProvider = Providers.cached(new SecondarySurfaceFactory(applicationProvider,
                surfaceHostProvider, mapViewProvider, settingsProvider, storageProvider, surfaceOptionsProvider,
                tileLoaderProvider, sceneDefaultsProvider, tileCacheProvider, contextProvider, lifecycleProvider,
                resourcesProvider, executorProvider, flagsProvider, layerControllerProvider, styleSheetProvider,
                fixedValueProvider, renderLoopProvider, threadPolicy, noOpListenerProvider, overlayProvider, style,
                ticker));
        // geoIndexProvider here is the cached wrapper assigned earlier in this method, not a value
        // from outside.
        surfaceSelectorProvider = Providers.cached(new SurfaceSelectorFactory(geoIndexProvider,
                primarySurfaceProvider, secondarySurface));
        // Depends only on contextProvider, and nothing later in this method reads captureProvider,
        // so its place at the end imposes no ordering on the other steps.
        captureProvider = Providers.cached(new CaptureFactory(contextProvider));
    }
}
