/*
 * Performs the controller's one-time setup on a checked thread inside a trace span. It first
 * builds the location-dependent parts (placeholder holder, config and progress trackers) when a
 * location source is available, then sensor, heading and Bluetooth trackers as the device allows,
 * then a NavigationController from dependencies drawn from the provider. Finally it registers the
 * controller's event handlers, route listener and experiment-config subscription, marks setup
 * complete and recomputes state. Any throwable still ends the span before propagating.
 */
package com.google.android.libraries.navigation.internal.locationcontroller;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Looper;

import com.google.android.apps.gmm.location.navigation.DepsProvider;
import com.google.android.apps.gmm.location.navigation.NavigationController;
import com.google.android.libraries.navigation.environment.SettingsKeys;
import com.google.android.libraries.navigation.environment.PlaceholderResult;
import com.google.android.libraries.navigation.internal.activity.ActivityStateEvent;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.ServiceRegistry;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.controllerevents.ControllerStateEvent;
import com.google.android.libraries.navigation.internal.display.Display2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.eventbus.EventDispatcher;
import com.google.android.libraries.navigation.internal.jl.StubFlags;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleMonitor;
import com.google.android.libraries.navigation.internal.location.LocationSource;
import com.google.android.libraries.navigation.internal.kh.MetricListener;
import com.google.android.libraries.navigation.internal.stubs.Stub;
import com.google.android.libraries.navigation.internal.routeinfo.RouteHolder;
import com.google.android.libraries.navigation.internal.params.ClientParameters;
import com.google.android.libraries.navigation.internal.progress.ProgressMonitor;
import com.google.android.libraries.navigation.internal.progress.ProgressSettings;
import com.google.android.libraries.navigation.internal.routeinfo.RouteService;
import com.google.android.libraries.navigation.internal.routeinfo.RouteStore;
import com.google.android.libraries.navigation.internal.account.Session;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.requests.LocationShiftCall;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.tracking.BluetoothTracker;
import com.google.android.libraries.navigation.internal.tracking.ConfigTracker;
import com.google.android.libraries.navigation.internal.tracking.HeadingTracker;
import com.google.android.libraries.navigation.internal.tracking.ProgressTracker;
import com.google.android.libraries.navigation.internal.tracking.SensorTracker;

import java.util.concurrent.Executor;

import trace.TraceCloser;

public final class SetupTask implements Runnable {
    public final LocationController controller;
    public final DepsProvider deps;
    /**
     * When a location source is present, run casts this to PlaceholderHolderFactory, so it must
     * implement that type or setup fails with ClassCastException.
     */
    public final ConfigSource configSource;

    public SetupTask(LocationController locationController, DepsProvider depsProvider, ConfigSource configSource) {
        this.controller = locationController;
        this.deps = depsProvider;
        this.configSource = configSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BluetoothManager bluetoothManager;
        BluetoothAdapter bluetoothAdapter;
        LocationController locationController = this.controller;
        DepsProvider depsProvider = this.deps;
        ConfigSource configSource = this.configSource;
        // The span is opened before the try; both the normal and the failing path end it, and only
        // when beginSpan returned non-null.
        TraceSpan traceSpan = Tracer.beginSpan("GmmLocationControllerImpl.setup");
        try {
            ThreadChecker threadChecker = ThreadChecker.INSTANCE;
            // Checks that setup runs on the expected thread before any controller state is
            // touched; the same checker instance is handed to every event handler below.
            threadChecker.checkThread();
            // The lookup may hold no source; orNull then yields null and every location-dependent
            // step below is skipped.
            LocationSource locationSource = (LocationSource) ((Lookup) locationController.lookupProvider.get()).orNull();
            if (locationSource != null) {
                // The holder comes from configSource cast to the factory type and is attached to
                // the location source before its settings flag is computed.
                locationController.placeholderHolder = ((PlaceholderHolderFactory) configSource).create();
                locationController.placeholderHolder.sourceRegistry.attach(locationSource);
                PlaceholderHolder placeholderHolder = locationController.placeholderHolder;
                // hasLocationSettings is true only when some activity resolves the intent;
                // resolveActivity returns null when none does.
                placeholderHolder.hasLocationSettings = placeholderHolder.context.getPackageManager().resolveActivity(new Intent("com.google.android.gsf.GOOGLE_APPS_LOCATION_SETTINGS"), 65536) != null;
                // ConfigTracker is appended to the trackers collection and shares the controller's
                // bus, settings store, clock and both executors.
                locationController.trackers.add(new ConfigTracker(locationController.context, locationController.eventBus, locationController.settingsStore, locationSource, locationController.clock, locationController.executor, locationController.auxExecutor));
                // progressTracker is assigned only on this path, so without a location source it
                // stays null, and ControllerRefreshTask checks for that.
                locationController.progressTracker = new ProgressTracker(locationController.eventBus, locationSource, locationController.clock, locationController.executor);
            }
            SensorManager sensorManager = (SensorManager) locationController.context.getSystemService("sensor");
            // Sensor and heading trackers need the sensor service; the Bluetooth tracker is also
            // built only inside this branch, so a device without a sensor manager gets none of the
            // three.
            if (sensorManager != null) {
                locationController.sensorTracker = new SensorTracker(locationController.eventBus, sensorManager, locationController.executor, locationController.clock);
                locationController.headingTracker = new HeadingTracker(locationController.eventBus, sensorManager, locationController.clock);
                // Bluetooth needs three things to hold: the BLE system feature, a non-null
                // BluetoothManager and a non-null adapter; if any fails, bluetoothTracker is left
                // unassigned.
                if (locationController.context.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                    bluetoothManager = (BluetoothManager) locationController.context.getSystemService("bluetooth");
                    if (bluetoothManager == null) {
                        bluetoothAdapter = null;
                    } else {
                        bluetoothAdapter = bluetoothManager.getAdapter();
                    }
                    if (bluetoothAdapter != null) {
                        // The Bluetooth tracker receives the controller's bluetoothSupport and the
                        // adapter found above.
                        locationController.bluetoothTracker = new BluetoothTracker(locationController.eventBus, locationController.context, locationController.bluetoothSupport, bluetoothAdapter);
                    }
                }
            }
            // Each dependency is fetched from its provider and checked with getClass(), which
            // throws NullPointerException on null, so a missing dependency stops setup here,
            // before NavigationController is built and before setupComplete is set.
            Context context = (Context) depsProvider.contextProvider.get();
            context.getClass();
            // depsConfigSource is read straight from the field without a null check.
            ConfigSource depsConfigSource = depsProvider.configSource;
            ExperimentConfig experimentConfig = (ExperimentConfig) depsProvider.experimentConfigProvider.get();
            experimentConfig.getClass();
            ClientParameters clientParameters = (ClientParameters) depsProvider.clientParametersProvider.get();
            clientParameters.getClass();
            Lookup primaryLookup = (Lookup) depsProvider.primaryLookupProvider.get();
            primaryLookup.getClass();
            RouteStore routeStore = (RouteStore) depsProvider.routeStoreProvider.get();
            routeStore.getClass();
            RouteService routeService = (RouteService) depsProvider.routeServiceProvider.get();
            routeService.getClass();
            SettingsKeys settingsKeys = (SettingsKeys) depsProvider.settingsKeysProvider.get();
            settingsKeys.getClass();
            ProgressSettings progressSettings = (ProgressSettings) depsProvider.progressSettingsProvider.get();
            progressSettings.getClass();
            ProgressMonitor progressMonitor = (ProgressMonitor) depsProvider.progressMonitorProvider.get();
            progressMonitor.getClass();
            EventBus eventBus = (EventBus) depsProvider.eventBusProvider.get();
            eventBus.getClass();
            EventDispatcher eventDispatcher = (EventDispatcher) depsProvider.eventDispatcherProvider.get();
            eventDispatcher.getClass();
            Clock clock = (Clock) depsProvider.clockProvider.get();
            clock.getClass();
            Executor2 backgroundExecutor = (Executor2) depsProvider.backgroundExecutorProvider.get();
            backgroundExecutor.getClass();
            Executor executor = (Executor) depsProvider.executorProvider.get();
            executor.getClass();
            Looper looper = (Looper) depsProvider.looperProvider.get();
            looper.getClass();
            MetricListener metricListener = (MetricListener) depsProvider.metricListenerProvider.get();
            metricListener.getClass();
            Lookup secondaryLookup = (Lookup) depsProvider.secondaryLookupProvider.get();
            secondaryLookup.getClass();
            LifecycleMonitor lifecycleMonitor = (LifecycleMonitor) depsProvider.lifecycleMonitorProvider.get();
            lifecycleMonitor.getClass();
            // locationShiftCall is the one provided value passed on without the getClass() check,
            // so it may reach NavigationController as null.
            LocationShiftCall locationShiftCall = (LocationShiftCall) depsProvider.locationShiftCallProvider.get();
            SettingsStore settingsStore = (SettingsStore) depsProvider.settingsStoreProvider.get();
            settingsStore.getClass();
            Session session = (Session) depsProvider.sessionProvider.get();
            session.getClass();
            PlaceholderResult placeholderResult = (PlaceholderResult) depsProvider.placeholderResultProvider.get();
            placeholderResult.getClass();
            Display2 display = (Display2) depsProvider.displayProvider.get();
            display.getClass();
            // The controller itself is passed twice, in the third and fourth argument positions,
            // alongside the checked dependencies.
            locationController.navigationController = new NavigationController(context, depsConfigSource, locationController, locationController, experimentConfig, primaryLookup, routeStore, routeService, settingsKeys, progressSettings, progressMonitor, eventBus, eventDispatcher, clock, backgroundExecutor, executor, looper, metricListener, secondaryLookup, locationShiftCall, settingsStore, session, placeholderResult, display);
            // Registers the controller on its event bus for five event types, each with a
            // ServiceEventHandler given a distinct index from 0 to 4, the event class, the
            // controller and the shared thread checker.
            locationController.eventBus.register(locationController, new ServiceRegistry().put(ControllerStateEvent.class, new ServiceEventHandler(0, ControllerStateEvent.class, locationController, threadChecker)).put(StubFlags.class, new ServiceEventHandler(1, StubFlags.class, locationController, threadChecker)).put(ActivityStateEvent.class, new ServiceEventHandler(2, ActivityStateEvent.class, locationController, threadChecker)).put(RouteHolder.class, new ServiceEventHandler(3, RouteHolder.class, locationController, threadChecker)).put(Stub.class, new ServiceEventHandler(4, Stub.class, locationController, threadChecker)).build());
            // Route-state changes are delivered to the controller's routeChangeListener on the
            // controller's executor.
            locationController.routeState.addListener(locationController.routeChangeListener, locationController.executor);
            // Subscribes a NavigationStateListener so each experiment-config event is applied to
            // the controller on its executor.
            locationController.experimentConfigSource.get().subscribe(new NavigationStateListener(locationController), locationController.executor);
            // setupComplete is set only after every step above succeeded, and before updateState,
            // so that call already sees it as true.
            locationController.setupComplete = true;
            locationController.updateState();
        } catch (Throwable th) {
            // On failure the span is ended first; an error from ending it is attached as
            // suppressed, so the original throwable is the one rethrown.
            if (traceSpan != null) {
                try {
                    TraceCloser.endSpan();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
            }
            throw th;
        }
        // On success the span is ended here, outside the try, only when one was opened.
        if (traceSpan != null) {
            TraceCloser.endSpan();
        }
    }
}
