/*
 * Sets up startup-marker metrics for the maps API. create installs one process-wide config source,
 * builds a logging client when Play services is recent enough, and wraps that client in a
 * MarkerUploader. Events given to addListener are queued on the uploader, which is handed to its
 * executor only when it is not already scheduled. The state field and the three flags are shared
 * with StartupStateChecker and TimestampUpdater, which change state under the NetworkTracker lock.
 * When no client could be built the uploader is null, and addListener, setLevel and shutdown do
 * nothing.
 */
package com.google.android.libraries.navigation.internal.datastore;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.logging3.Client;
import com.google.android.libraries.navigation.internal.logging3.ClientBuilder;
import com.google.android.libraries.navigation.internal.common.ExecutorFactory;
import com.google.android.libraries.navigation.internal.common.Logger;
import com.google.android.libraries.navigation.internal.config.ConfigLoader;
import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.config.DefaultConfigSource;
import com.google.android.libraries.navigation.internal.configmodel.Config;
import com.google.android.libraries.navigation.internal.validation.MarkerEvent;
import com.google.android.libraries.navigation.internal.flags2.MapsFlagsHolder;
import com.google.android.libraries.navigation.internal.vi.NetworkTracker;
import com.google.android.libraries.navigation.internal.services.ApiAvailability;
import com.google.android.libraries.navigation.internal.services.PlayServicesInfo;
import com.google.android.libraries.navigation.internal.systemtime.DefaultClock;
import com.google.android.libraries.navigation.internal.clock.Clock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class MarkerMetrics {

    private final MarkerUploader delegate;
    public final Supplier2 supplier;
    public final KeyFactory factory;

    public final ExecutorService executor;
    public final Clock logger;
    public final Context appContext;
    public final MapSettings environment;
    public final NetworkTracker lock;
    public static final String TAG;
    public static final Clock defaultLogger;
    /**
     * Latest config: initialize sets it, ConfigCallback refreshes it, and getInstance reads it.
     */
    public static final AtomicReference instance;
    /**
     * Config source installed by the first initialize call; the shown code only sets it through
     * compareAndSet from null, so it is never replaced.
     */
    private static final AtomicReference pending;
    public long lastStart;
    /**
     * Startup time set by whichever runnable moves state out of 1: StartupStateChecker copies
     * cachedStart, and TimestampUpdater stores its own start time.
     */
    public long timestamp;
    public long cachedStart;

    // 1 is the initial state; the startup runnables move it to 2, 3 or 5.
    int state = 1;
    /**
     * resetState puts state back to 1 and clears these flags, but only once all three are true.
     */
    boolean stateReady = false;
    boolean stateLoaded = false;
    boolean stateDone = false;

    public MarkerMetrics(MarkerUploader delegate, Supplier2 supplier, KeyFactory factory, ExecutorService executor, Clock logger, MapSettings environment, Context appContext, NetworkTracker lock) {
            this.delegate = delegate;
            this.supplier = supplier;
            this.factory = factory;
            this.executor = executor;
            this.logger = logger;
            this.environment = environment;
            this.appContext = appContext;
            this.lock = lock;
        }

    @SuppressLint("RestrictedApi")
    public static Client buildClient(Context context, String logSource) {
        ApiAvailability availability = ApiAvailability.INSTANCE;
        // No client when the installed Play services version is too old.
        long version = PlayServicesInfo.getVersion(context);
        // A device that reports 7299999 gets null here, so create leaves the uploader null.
        if (version < 7300000) {
            return null;
        }
        ClientBuilder builder = new ClientBuilder(context, logSource);
        // The callback is attached only when the flag holder enables it; otherwise the builder's
        // callback field is left untouched.
        if (MapsFlagsHolder.INSTANCE.get().useClientCallback()) {
            builder.callback = ClientCallback.INSTANCE;
        }

        return builder.build();
    }

    public static Config getInstance() {
        // Unchecked cast; before initialize has run, the reference still holds its initial null.
        return (Config) instance.get();
    }

    public static MarkerMetrics create(Context context, MapSettings settings, String apiName, Supplier2 sharedPreferencesSupplier, KeyFactory keyFactory, ExecutorService executorService, TokenSource listener, NetworkTracker networkTracker) {
        // Runs before any uploader is built; a repeated create reuses the config source installed
        // by the first call.
        initialize(context);

        Client client = buildClient(context, "MAPS_API");
        MarkerUploader delegate = null;
        if (client != null) {
            Logger.isLoggable(TAG, 3);
            ClientConfig config = new ClientConfig(context, apiName, settings, listener);
            ClientParams params = new ClientParams(context, client);
            // The uploader gets its own executor named "ula", separate from the executorService
            // passed in.
            delegate = new MarkerUploader(config, params, ExecutorFactory.create("ula"), new Sentinel());
        }

        // The shared DefaultClock serves as the clock, and delegate stays null when no client was
        // built.
        return new MarkerMetrics(delegate, sharedPreferencesSupplier, keyFactory, executorService, defaultLogger, settings, context, networkTracker);
    }

    static void initialize(Context context) {
            AtomicReference pending = MarkerMetrics.pending;
            // A candidate is built on every call, even when another caller has already installed a
            // source and this one will be discarded.
            DefaultConfigSource candidate = new DefaultConfigSource(context, new ConfigLoader());
            // Only the first caller installs the config source; others wait until it is set.
            do {
                if (pending.compareAndSet(null, candidate)) {
                    ConfigSource provider = (ConfigSource) MarkerMetrics.pending.get();
                    // The current config is stored before the listener is registered, so instance
                    // is filled even if the source never calls back.
                    instance.set(provider.current());
                    provider.addListener(new ConfigCallback(provider));
                    return;
                }
            } while (pending.get() == null);
        }

    public final synchronized void addListener(MarkerEvent listener) {
            Logger.isLoggable(TAG, 3);
            MarkerUploader delegate = this.delegate;
            if (delegate != null) {
                synchronized (delegate) {
                    delegate.pendingEvents.add(listener);
                    // Only the first event that arrives while the uploader is idle submits it, and
                    // later events join the queue while scheduled stays true. For example, three
                    // quick calls give one execute and three queued events.
                    if (!delegate.scheduled) {
                        delegate.scheduled = true;
                        delegate.executor.execute(delegate);
                    }
                }
            }
        }

    public final void resetState() {
            // A partial set of flags leaves state and all three flags unchanged.
            if (stateReady && stateLoaded && stateDone) {
                state = 1;
                stateReady = false;
                stateLoaded = false;
                stateDone = false;
            }
        }

    public final synchronized void shutdown() {
            if (delegate != null) {
                MapsFlagsHolder.startMapsThree();
            }
        }

    public final synchronized void setLevel(int level) {
        MarkerUploader delegate = this.delegate;
        if (delegate != null) {
            synchronized (delegate) {
                // The level is written under the uploader's lock, the same lock addListener takes,
                // so these writes never interleave with an enqueue.
                delegate.level = level;
            }
        }

    }

    static {
        // These run when the class is initialized, before any method, so initialize and
        // getInstance always find non-null references.
        TAG = "hy";
        defaultLogger = new DefaultClock();
        instance = new AtomicReference<>(null);
        pending = new AtomicReference<>(null);
    }
}
