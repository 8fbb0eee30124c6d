/*
 * Runs one client-parameters fetch for the client params and locale captured when
 * ParamsRefresher.scheduleRefresh created it. run() builds a RouteList2 request holding the
 * experiment snapshot, the client token and a RouteSettings3 block. That block carries graphics
 * capability flags, request info for the locale and device build strings. run() then sends the
 * request through the client with a FetchCallback built around a FetchCompletionHandler for this
 * task. cancel() may be called before or after run(). The volatile flag stops a task that has not
 * run yet, and once the call has been issued the stored pending call is cancelled too.
 */
package com.google.android.libraries.navigation.internal.clientparams;

import android.content.Context;
import android.os.Build;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.StringChecks;
import com.google.android.libraries.navigation.internal.clientparameters.LazyExperimentsSnapshot;
import com.google.android.libraries.navigation.internal.clientparamsapi.RequestInfoFactory;
import com.google.android.libraries.navigation.internal.requests.ClientParamsClient;
import com.google.android.libraries.navigation.internal.requests.ClientParamsProvider;
import com.google.android.libraries.navigation.internal.config.ConfigDefaults;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.counters.CounterHolder;
import com.google.android.libraries.navigation.internal.counters.ScopedCounter;
import com.google.android.libraries.navigation.internal.init.Initializer;
import com.google.android.libraries.navigation.internal.inject.ContextProvider;
import com.google.android.libraries.navigation.internal.loading.LoadedData;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.ki.EventType;
import com.google.android.libraries.navigation.internal.routing.RouteList2;
import com.google.android.libraries.navigation.internal.routing.RouteListBuilder;
import com.google.android.libraries.navigation.internal.routing.RouteSettings3;
import com.google.android.libraries.navigation.internal.routing.RouteSettingsBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.TileBlob;
import com.google.android.libraries.navigation.internal.routeproto2.LocationRequest2;
import com.google.android.libraries.navigation.internal.requests3.Completable;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import java.util.Locale;

final class FetchTask implements Runnable {
    final ParamsRefresher refresher;
    final LoadedData clientParams;
    final Locale locale;
    /**
     * Set by cancel() and read by run() and by ParamsRefresher.onFetchResult, which drops results
     * from cancelled tasks; volatile because these may run on different threads.
     */
    public volatile boolean cancelled;
    final RefreshReason reason;
    /**
     * Null until run() issues the call, so a cancel() before that point only sets the flag.
     */
    private volatile Completable pendingCall;
    final String threadName;
    /**
     * True when scheduled with zero delay; scheduleRefresh keeps an existing immediate task with
     * the same params and locale instead of replacing it.
     */
    final boolean immediate;

    public FetchTask(ParamsRefresher paramsRefresher, LoadedData clientParams, Locale locale, RefreshReason refreshReason, String threadName, boolean immediate) {
        this.refresher = paramsRefresher;
        this.cancelled = false;
        this.clientParams = clientParams;
        this.locale = locale;
        this.reason = refreshReason;
        this.threadName = threadName;
        this.immediate = immediate;
    }

    final void cancel() {
        this.cancelled = true;
        if (this.pendingCall != null) {
            this.pendingCall.cancel();
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A task cancelled before its scheduled time returns here and sends nothing.
        if (this.cancelled) {
            return;
        }
        Logger logger = ParamsRefresher.logger;
        // describe() on the captured params runs only when the refresher was built with an
        // optional provider.
        if (this.refresher.optionalProvider != null) {
            this.clientParams.describe();
        }
        ParamsRefresher refresher = this.refresher;
        LoadedData clientParams = this.clientParams;
        Locale locale = this.locale;
        FetchCompletionHandler completionHandler = new FetchCompletionHandler(this);
        Tracer.mark("ClientParametersFetcher.fetch");
        FetchComponents deps = refresher.deps;
        ((ClientParamsProvider) deps.clientProvider.get()).requestState().clientParams = clientParams;
        // The fetch latency counter opens here and is handed to FetchCallback, so it covers the
        // RPC as well as request building.
        CounterHolder counter = ((ScopedCounter) ((MetricListener) deps.metricsProvider.get())
                .resolveMetric(EventType.FETCH_LATENCY)).open();
        RouteListBuilder requestBuilder = (RouteListBuilder) RouteList2.DEFAULT_INSTANCE.createBuilder();
        ConfigProvider configProvider = deps.configProvider;
        requestBuilder.setExperiments(((LazyExperimentsSnapshot) configProvider).snapshot().serialized());
        TileBlob clientToken = configProvider.clientToken();
        // Each write to either builder first makes its instance mutable via copyOnWrite, so the
        // shared default instance is never changed; this repeats before every field below.
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        RouteList2 request = (RouteList2) requestBuilder.instance;
        // getClass() serves as a null check: a null client token throws NullPointerException here.
        // The same holds for variant, requestInfo, the Build strings and the built settings below.
        clientToken.getClass();
        // Bits in bitField mark set fields. On the request, 4 is the client token and 1 is
        // settings. On the settings, 2 and 4 are the graphics flags, 0x10 enabled, 0x20 request
        // info, 0x40 variant, 0x80 restricted, and 0x200 to 0x1000 device, fingerprint,
        // manufacturer and model.
        request.bitField |= 4;
        request.clientToken = clientToken;
        Initializer.ensureInitialized();
        MessageBuilder2 settingsBuilder = (RouteSettingsBuilder2) RouteSettings3.DEFAULT_INSTANCE.createBuilder();
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        Context context = deps.context;
        RouteSettings3.setDefaultType((RouteSettings3) settingsBuilder.instance);
        // Both graphics flags come from the same GlesVersion reading against two thresholds, the
        // higher one for GLES 3, so a device passing the higher threshold sets both.
        boolean supportsGles2 = GlesVersion.get(context) >= 131072;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        RouteSettings3 settings = (RouteSettings3) settingsBuilder.instance;
        settings.bitField |= 2;
        settings.supportsGles2 = supportsGles2;
        boolean supportsGles3 = GlesVersion.get(context) >= 196608;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        settings.bitField |= 4;
        settings.supportsGles3 = supportsGles3;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        RouteSettings3.setDefaultVersion((RouteSettings3) settingsBuilder.instance);
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        settings.bitField |= 0x10;
        settings.enabled = true;
        String variant = null;
        // The check is made on a null literal, so variant becomes the empty string and the null
        // check before it is stored passes.
        if (true == StringChecks.isNullOrEmpty(null)) {
            variant = "";
        }
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        variant.getClass();
        settings.bitField |= 0x40;
        settings.variant = variant;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        ContextProvider requestInfoProvider = deps.requestInfoProvider;
        settings = (RouteSettings3) settingsBuilder.instance;
        settings.bitField |= 0x80;
        settings.restricted = false;
        // Request info is built from the config's capabilities and this task's captured locale,
        // not the refresher's current one.
        LocationRequest2 requestInfo = ((RequestInfoFactory) requestInfoProvider.get())
                .create(ConfigDefaults.capabilities((ExperimentConfig) configProvider), locale);
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        requestInfo.getClass();
        settings.requestInfo = requestInfo;
        settings.bitField |= 0x20;
        String device = Build.DEVICE;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        device.getClass();
        settings.bitField |= 0x200;
        settings.device = device;
        String fingerprint = Build.FINGERPRINT;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        fingerprint.getClass();
        settings.bitField |= 0x400;
        settings.fingerprint = fingerprint;
        String manufacturer = Build.MANUFACTURER;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        manufacturer.getClass();
        settings.bitField |= 0x800;
        settings.manufacturer = manufacturer;
        String model = Build.MODEL;
        if (!settingsBuilder.instance.isMutable()) {
            settingsBuilder.copyOnWrite();
        }
        settings = (RouteSettings3) settingsBuilder.instance;
        model.getClass();
        settings.bitField |= 0x1000;
        settings.model = model;
        // The settings are built and attached to the request only after every field is set.
        RouteSettings3 builtSettings = (RouteSettings3) settingsBuilder.build();
        if (!requestBuilder.instance.isMutable()) {
            requestBuilder.copyOnWrite();
        }
        request = (RouteList2) requestBuilder.instance;
        builtSettings.getClass();
        request.settings = builtSettings;
        request.bitField |= 1;
        RouteList2 builtRequest = (RouteList2) requestBuilder.build();
        ClientParamsClient client = ((ClientParamsProvider) deps.clientProvider.get()).client();
        FetchCallback callback = new FetchCallback(deps, counter, completionHandler, locale);
        ThreadChecker callbackThread = ThreadChecker.BACKGROUND;
        // The callback must run on a named background thread; passing ThreadChecker.CURRENT would
        // fail this argument check.
        Checks.checkArgument(!ThreadChecker.CURRENT.equals(callbackThread), "Cannot execute RpcCallback on Threads.CURRENT");
        // Storing the returned call lets a later cancel() stop the RPC while it is in flight.
        this.pendingCall = client.fetch(builtRequest, callback, client.executors.forThread(callbackThread));
    }
}
