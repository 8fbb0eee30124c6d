/*
 * Assembles a new ImageLoader from nineteen injected sources each time a() is called. Context,
 * launcher, client factory, settings and clock are read directly on each call. Most other sources
 * are wrapped by e_2.c into providers that are passed along without being read here. Two resource
 * suppliers sharing the wrapped context provider are built and wrapped with bx_2.a. Three sources
 * are cast straight to scheduler types instead of being read through a().
 */
package com.google.android.libraries.navigation.internal.imageloader;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aes.e_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.scheduler.TaskChainer;
import com.google.android.libraries.navigation.internal.requests3.ClientFactory;
import com.google.android.libraries.navigation.internal.requests3.Launcher;
import com.google.android.libraries.navigation.internal.settings.Settings;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class ImageLoaderFactory implements f_2 {
    /**
     * Every field is an a_2 source; the constructor only stores them, and they are first used when
     * a() runs.
     */
    private final a_2 contextSource;
    private final a_2 launcherSource;
    private final a_2 clientFactorySource;
    private final a_2 settingsSource;
    private final a_2 clockSource;
    private final a_2 contextProviderSource;
    private final a_2 alphaSource;
    private final a_2 combinerSource;
    private final a_2 stateSource;
    private final a_2 chainerSource;
    private final a_2 fetchSource;
    private final a_2 bitmapSource;
    private final a_2 listenerSource;
    private final a_2 rendererSource;
    private final a_2 loggerSource;
    private final a_2 tileSource;
    private final a_2 gammaSource;
    private final a_2 auxSource1;
    private final a_2 auxSource2;

    /**
     * Parameters are stored in the order given, with no checks at construction time.
     */
    public ImageLoaderFactory(
            a_2 contextSource,
            a_2 launcherSource,
            a_2 clientFactorySource,
            a_2 settingsSource,
            a_2 clockSource,
            a_2 contextProviderSource,
            a_2 alphaSource,
            a_2 combinerSource,
            a_2 stateSource,
            a_2 chainerSource,
            a_2 fetchSource,
            a_2 bitmapSource,
            a_2 listenerSource,
            a_2 rendererSource,
            a_2 loggerSource,
            a_2 tileSource,
            a_2 gammaSource,
            a_2 auxSource1,
            a_2 auxSource2) {
        this.contextSource = contextSource;
        this.launcherSource = launcherSource;
        this.clientFactorySource = clientFactorySource;
        this.settingsSource = settingsSource;
        this.clockSource = clockSource;
        this.contextProviderSource = contextProviderSource;
        this.alphaSource = alphaSource;
        this.combinerSource = combinerSource;
        this.stateSource = stateSource;
        this.chainerSource = chainerSource;
        this.fetchSource = fetchSource;
        this.bitmapSource = bitmapSource;
        this.listenerSource = listenerSource;
        this.rendererSource = rendererSource;
        this.loggerSource = loggerSource;
        this.tileSource = tileSource;
        this.gammaSource = gammaSource;
        this.auxSource1 = auxSource1;
        this.auxSource2 = auxSource2;
    }

    @Override
    public final Object a() {
        // Retrieve dependencies
        Context context = (Context) contextSource.a();
        // Each of these sources is read on every call, so each new loader gets whatever instance
        // the source yields at that moment.
        Launcher launcher = (Launcher) launcherSource.a();
        ClientFactory clientFactory = (ClientFactory) clientFactorySource.a();
        Settings settings = (Settings) settingsSource.a();
        Clock clock = (Clock) clockSource.a();
        com.google.android.libraries.navigation.internal.aep.a_2 contextProvider = e_2.c(contextProviderSource);
        // combinerSource, stateSource and chainerSource are cast directly to
        // MethodRefTaskCombiner, StateProvider and TaskChainer, so a ClassCastException results if
        // an injected source is not of that type.
        bl_2 methodRefTaskCombiner = ((MethodRefTaskCombiner) combinerSource).a();
        bl_2 stateProvider = ((StateProvider) stateSource).a();
        TaskChainer taskChainer = (TaskChainer) chainerSource;
        taskChainer.a();

        // The names here do not line up with the sources: listenerSource feeds
        // bitmapCallbackProvider, rendererSource feeds singleResultCallbackProvider, tileSource
        // feeds multiBitmapRendererProvider, and gammaSource feeds renderOptionsSourceProvider.
        com.google.android.libraries.navigation.internal.aep.a_2 fetchCallbackProvider = e_2.c(fetchSource);
        com.google.android.libraries.navigation.internal.aep.a_2 bitmapRendererProvider = e_2.c(bitmapSource);
        com.google.android.libraries.navigation.internal.aep.a_2 bitmapCallbackProvider = e_2.c(listenerSource);
        com.google.android.libraries.navigation.internal.aep.a_2 singleResultCallbackProvider = e_2.c(rendererSource);
        com.google.android.libraries.navigation.internal.aep.a_2 multiBitmapRendererProvider = e_2.c(tileSource);
        com.google.android.libraries.navigation.internal.aep.a_2 renderOptionsSourceProvider = e_2.c(gammaSource);
        com.google.android.libraries.navigation.internal.aep.a_2 imageResourceSourceProvider = e_2.c(auxSource1);
        com.google.android.libraries.navigation.internal.aep.a_2 staticServiceSourceProvider = e_2.c(auxSource2);

        // Wrap resource providers
        bs_2 hardResourceSupplier = bx_2.a(new HardResourceSupplier(contextProvider));
        bs_2 softResourceSupplier = bx_2.a(new SoftResourceSupplier(contextProvider));

        // Additional providers
        AlphaProvider alphaProvider = new AlphaProvider(alphaSource);
        GammaProvider gammaProvider = new GammaProvider(renderOptionsSourceProvider);

        // Construct ImageLoader
        return new ImageLoader(
                context,
                launcher,
                clientFactory,
                clock,
                contextProvider,
                alphaSource,
                methodRefTaskCombiner,
                stateProvider,
                fetchCallbackProvider,
                bitmapRendererProvider,
                bitmapCallbackProvider,
                singleResultCallbackProvider,
                hardResourceSupplier,
                softResourceSupplier,
                alphaProvider,
                gammaProvider
        );
    }
}
