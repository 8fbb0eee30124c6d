/*
 * Keeps one process-wide SDK instance and drives its lifecycle through a static state machine
 * guarded by a single lock. setup builds the instance on the caller's thread and loads cached or
 * embedded configuration at once. A background executor then runs the first remote setup, notifies
 * the listener, optionally sends state on its own thread and schedules periodic fetches. The flag
 * repository, variants pubsub, register and custom properties repository are static, so they
 * outlive any one instance and are shared with each Client built here. resetInstance clears them
 * and releases the old instance's executor and closeables before a new setup.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.analytics.AnalyticsFactory;
import io.rollout.configuration.BUID;
import io.rollout.configuration.CacheConfiguration;
import io.rollout.configuration.CachedConfigurationLoader;
import io.rollout.configuration.ConfigurationComparator;
import io.rollout.configuration.ConfigurationFactory;
import io.rollout.configuration.ConfigurationFetcher;
import io.rollout.configuration.DisabledCacheConfiguration;
import io.rollout.configuration.EmbeddedCacheConfiguration;
import io.rollout.configuration.Register;
import io.rollout.configuration.StateSender;
import io.rollout.context.Context;
import io.rollout.events.Pubsub;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FeatureFlagsRepositoryImpl;
import io.rollout.flags.RoxStringBase;
import io.rollout.io.Storage;
import io.rollout.io.StorageEntry;
import io.rollout.logging.Logger;
import io.rollout.logging.Logging;
import io.rollout.networking.HttpClientFactory;
import io.rollout.networking.Response;
import io.rollout.networking.URLBuilder;
import io.rollout.okhttp3.OkHttpClient;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.CustomProperty;
import io.rollout.properties.CustomPropertyGenerator;
import io.rollout.properties.DynamicPropertyRule;
import io.rollout.reporting.DeviceProperties;
import io.rollout.reporting.ErrorReporter;
import io.rollout.security.ISignatureVerifier;
import io.rollout.security.SignatureVerifier;
import io.rollout.security.SignatureVerifierFake;
import io.rollout.utils.CompletedFutureImpl;

import java.io.Closeable;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class Core {

    /**
     * Called on an executor thread once the client's first remote setup has completed, before the
     * state becomes Set; an exception thrown here turns the setup into Corrupted.
     */
    public interface SetupListener {
        void onCoreSetupComplete();
    }

    /**
     * Unchecked. setup throws it directly when reset or construction fails; when thrown inside the
     * background task it reaches the caller as the cause of the ExecutionException from
     * Future.get.
     */
    public static class SetupException extends RuntimeException {
        public SetupException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Names each worker thread by pool and sequence, so the second factory's third thread is
     * "RO-2-scheduler-3". Threads are daemons, so pending scheduled fetches do not keep the JVM
     * alive.
     */
    static final class RoxThreadFactory implements ThreadFactory {

        /**
         * Static and shared by all factories; it is incremented once per factory, so pool ids
         * start at 1 and never repeat within the process.
         */
        private static final AtomicInteger instanceCounter = new AtomicInteger(0);

        private final AtomicInteger threadCounter = new AtomicInteger(0);
        /**
         * Captured when the factory is built, which is on the thread constructing Core, and set on
         * every worker so scheduled tasks load classes through that loader.
         */
        private final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        private final int poolId = instanceCounter.incrementAndGet();

        @Override
        public final Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RO-" + poolId + "-scheduler-" + threadCounter.incrementAndGet());

            thread.setDaemon(true);
            thread.setContextClassLoader(contextClassLoader);

            return thread;
        }
    }

    /**
     * Shared by the flags repository, the state sender and the client, so variant events from any
     * of them reach the same subscribers.
     */
    private static final Pubsub<RoxStringBase> variantsPubsub = new Pubsub<RoxStringBase>();
    private static final FeatureFlagsRepository featureFlagsRepository = new FeatureFlagsRepositoryImpl(variantsPubsub);
    /**
     * Wraps the static flags repository; here it is used only to clear all containers during
     * reset.
     */
    private static final Register register = new Register(featureFlagsRepository);
    private static final CustomPropertiesRepository customPropertiesRepository = new CustomPropertiesRepository();
    /**
     * Taken by setup, the state-sender thread and every periodic fetch, so a fetch never overlaps
     * a setup or reset; getLock exposes it to the package.
     */
    private static final Object lock = new Object();
    /**
     * Replaced on each successful construction and set to null during reset.
     */
    private static Core instance;
    private static Context context;
    private final Settings settings;
    private final OptionsBase options;
    private final DeviceProperties deviceProperties;
    private final BUID buid;
    /**
     * Volatile because the background setup task and the scheduled fetches read and write it
     * outside the setup call that started them; all writes go through setState.
     */
    private volatile static CoreState state = CoreState.Initial;
    private final Client client;
    /**
     * Two threads run the setup task and the periodic fetches, and the same executor is handed to
     * the state sender and the analytics factory; reset stops it with shutdownNow.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(2,
            new RoxThreadFactory());
    /**
     * Released in resetInstance: analytics when it was created, and always the client.
     */
    private final List<Closeable> closeables = new ArrayList<>();

    /**
     * Returns a future that yields Set once the first remote setup finishes. If an earlier call
     * has already moved the state out of Initial and the state is not Corrupted, the call does
     * nothing and returns an already-completed future holding the current state.
     */
    public static synchronized Future<CoreState> setup(
            final Settings settings,
            OptionsBase options,
            DeviceProperties deviceProperties,
            Storage storage,
            final TargetGroupLinkArchiver targetGroupLinkArchiver,
            EmbeddedCacheConfiguration embeddedCacheConfiguration,
            final SetupListener setupListener
    ) {
        synchronized (lock) {
            // Initial proceeds directly. Corrupted first resets and then proceeds. Any other
            // state, such as SettingUp or Set, returns early.
            switch (state) {
                case Initial: {
                }
                break;
                default:
                    Logging.getLogger().debug("Rox was already initialized, skipping Setup");
                    return new CompletedFutureImpl<>(state);
                case Corrupted:
                    try {
                        // If the reset throws, the state is left Corrupted, so a later call tries
                        // the reset again.
                        resetInstance();
                    } catch (Throwable throwable) {
                        Logging.getLogger().error("Failed to reset Core instance", throwable);
                        setState(CoreState.Corrupted);
                        throw new SetupException("Failed to setup Rollout SDK", throwable);
                    }
                    break;
            }
            // Set before the lock is released, so calls made while the background task runs see
            // SettingUp and return early.
            setState(CoreState.SettingUp);
            try {
                // The constructor validates the key and options; any failure leaves the state
                // Corrupted, so the next setup call resets before retrying.
                instance = new Core(
                    settings,
                    options,
                    deviceProperties,
                    storage,
                    targetGroupLinkArchiver,
                    embeddedCacheConfiguration
                );
            } catch (Throwable throwable) {
                Logging.getLogger().error("Failed to create new Core instance", throwable);
                setState(CoreState.Corrupted);
                throw new SetupException("Failed to setup Rollout SDK", throwable);
            }

            // Runs on the calling thread before the background task is submitted.
            instance.getClient().fetchCacheOrEmbeddedConfigAtSetup();

            Future<CoreState> future = instance.executor.submit(new Callable<CoreState>() {
                @Override
                public CoreState call() {
                    try {
                        // Blocks the executor thread until the remote setup completes, so the
                        // listener, the state send and the fetch schedule all follow a finished
                        // first setup.
                        instance.getClient().setup().get();
                        if (setupListener != null) {
                            setupListener.onCoreSetupComplete();
                        }
                        Logging.getLogger().debug("Rox setup using lib:" + instance.deviceProperties.getLibVersion() + " api:" + instance.deviceProperties.getApiVersion());
                        if (!instance.settings.shouldNotSendState()) {
                            // Runs on a separate thread rather than the executor and takes the
                            // lock, so sending state waits for any setup or fetch currently in
                            // progress.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    synchronized (lock) {
                                        // Skips sending if a reset has started or setup has failed
                                        // by the time the lock is acquired.
                                        if (state != CoreState.ShuttingDown && state != CoreState.Corrupted) {
                                            if (instance.getClient().stateSender != null) {
                                                instance.getClient().stateSender.send();
                                            }
                                        }
                                    }
                                }
                            }, "RO-state-sender").start();
                        }
                        if (!instance.settings.shouldNotPerformPeriodicFetch()) {
                            // Defaults to 60 seconds when no options are present. The interval is
                            // both the initial delay and the period: with 30, fetches run at 30 s,
                            // 60 s, 90 s and so on. A non-positive value makes scheduleAtFixedRate
                            // throw, which the catch below turns into Corrupted.
                            long interval = 60;
                            if (instance.options != null)
                                interval = instance.options.getFetchIntervalInSeconds();
                            instance.executor.scheduleAtFixedRate(new Runnable() {
                                @Override
                                public void run() {
                                    // Holding the lock for the whole fetch serialises it with
                                    // setup, reset and the state send; the state check skips
                                    // fetches once shutdown or corruption has begun.
                                    synchronized (lock) {
                                        if (state != CoreState.ShuttingDown && state != CoreState.Corrupted) {
                                            fetch();
                                        }
                                    }
                                }
                            }, interval, interval, TimeUnit.SECONDS);
                        }
                        // setState returns its argument, so Set becomes the future's value.
                        return setState(CoreState.Set);
                    } catch (Throwable throwable) {
                        Logging.getLogger().error("Failed to initialize Rollout SDK", throwable);
                        setState(CoreState.Corrupted);
                        throw new SetupException("Failed to initialize Rollout SDK", throwable);
                    }
                }
            });
            return future;
        }
    }

    /**
     * Performs all wiring but no network calls. Key checks apply only without a Roxy URL: the key
     * must be non-empty and either 24 lowercase hex characters or a lowercase hyphenated
     * 8-4-4-4-12 hex form. For example, 24 lowercase hex characters pass, while the same
     * characters in uppercase are rejected.
     */
    private Core(
            Settings settings,
            OptionsBase options,
            DeviceProperties deviceProperties,
            Storage storage,
            final TargetGroupLinkArchiver targetGroupLinkArchiver,
            EmbeddedCacheConfiguration embeddedCacheConfiguration
    ) {
        if (options.getRoxyURL() == null) {
            if (settings.getRoxKey() == null || settings.getRoxKey().isEmpty()) {
                throw new IllegalArgumentException("Invalid rollout apikey - must be specified");
            }
            if (!settings.getRoxKey().matches("^[a-f\\d]{24}$") && !settings.getRoxKey().matches("^[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}$")) {
                throw new IllegalArgumentException("Illegal rollout apikey");
            }
        }
        this.settings = settings;
        IEnvironment environment;
        // The default environment is used when no Roxy URL is given; otherwise one is derived from
        // that URL. Either way it receives the proxy config and is stored in settings, which later
        // code reads through getRolloutEnvironment.
        if (options.getRoxyURL() == null) {
            options.getNetworkConfigurationsOptions();
            environment = new Environment();
        } else {
            environment = Environment.fromRoxyUrl(options);
        }
        environment.setProxyConfig(options.getProxyConfig());
        settings.setRolloutEnvironment(environment);
        this.options = options;
        this.deviceProperties = deviceProperties;
        this.buid = new BUID(deviceProperties, settings);
        CachedConfigurationLoader newest = null;
        // With caching disabled, a loader that supplies no cache is used. Otherwise the comparator
        // picks whichever of the stored and embedded configurations is newer.
        if (settings.isCachingDisabled()) {
            newest = new DisabledCacheConfiguration();
        } else {
            StorageEntry<Response> configurationStorage = storage.getConfigurationStorage();
            CacheConfiguration storedCacheConfiguration = new CacheConfiguration(
                    configurationStorage
            );
            newest = new ConfigurationComparator(storedCacheConfiguration, embeddedCacheConfiguration).getNewer();
        }

        // The state sender, the configuration fetcher and the error reporter each get their own
        // HTTP client from the same settings-based factory.
        HttpClientFactory httpClientFactory = new HttpClientFactory(settings);
        OkHttpClient stateSenderClient = httpClientFactory.stateSenderClient();
        OkHttpClient networkClient = httpClientFactory.configurationFetcherClient();
        OkHttpClient errorReporterClient = httpClientFactory.bugsnagClient();
        ErrorReporter errorReporter = new ErrorReporter(errorReporterClient, deviceProperties, buid, settings);
        IEnvironment rolloutEnvironment = settings.getRolloutEnvironment();
        FeatureFlagsRepository featureFlagsRepository = Core.featureFlagsRepository;
        CustomPropertiesRepository customPropertiesRepository = Core.customPropertiesRepository;
        boolean disableSignatureVerification = options.isDisableSignatureVerification();
        URLBuilder analyticsBuilder = new URLBuilder(buid, deviceProperties, rolloutEnvironment, featureFlagsRepository, customPropertiesRepository, disableSignatureVerification);

        // The internal properties are added to the shared repository before the client is built.
        addSystemProperties(settings, deviceProperties);

        ISignatureVerifier signatureVerifier = null;
        Analytics analytics = null;
        StateSender stateSender = null;
        // In Roxy mode, signatures are never verified and no state sender or analytics is created.
        // Otherwise verification follows the option, and state sending and analytics are each
        // created only when enabled in settings and their URL is non-null.
        if (options.getRoxyURL() != null) {
            signatureVerifier = new SignatureVerifierFake();
        } else {
            signatureVerifier = options.isDisableSignatureVerification() ? new SignatureVerifierFake() : new SignatureVerifier();
            if (!settings.shouldNotSendState() && settings.getRolloutEnvironment().sendStateApiURL() != null)
                stateSender = new StateSender(stateSenderClient, analyticsBuilder, deviceProperties,
                        Core.variantsPubsub, Core.customPropertiesRepository,
                        errorReporter, executor, settings);
            if (!settings.shouldNotSendAnalytics() && settings.getRolloutEnvironment().getAnalyticsURL() != null) {
                Logger logger = Logging.getLogger();
                AnalyticsFactory analyticsFactory = new AnalyticsFactory(logger, settings, deviceProperties);
                analytics = analyticsFactory.createAnalytics(executor);
                // Registered so that reset closes it.
                closeables.add(analytics);
            }
        }
        ConfigurationFactory configurationFactory = new ConfigurationFactory(signatureVerifier, settings);
        // The fetcher combines signature-checked configuration parsing, the chosen cache loader,
        // the network client and error reporting.
        ConfigurationFetcher configurationFetcher = new ConfigurationFetcher(configurationFactory, newest, networkClient, errorReporter);
        // the impression handler is read and handed to the client
        options.getImpressionHandler();
        // The client receives the static repositories and pubsub, so flags and properties
        // registered before setup are visible to it.
        client = new Client(
                deviceProperties,
                buid,
                settings,
                configurationFetcher,
                Core.featureFlagsRepository,
                Core.customPropertiesRepository,
                options.getConfigurationFetchedHandler(),
                targetGroupLinkArchiver,
                Core.variantsPubsub,
                options.getImpressionHandler(),
                analytics,
                stateSender,
                analyticsBuilder,
                options.getDynamicPropertyRule());

        closeables.add(client);
    }

    /**
     * Not synchronised itself; it logs only on an actual change and returns the new state so
     * callers can return it directly.
     */
    private static CoreState setState(CoreState newState) {
        if (state != newState) {
            Logging.getLogger().debug(MessageFormat.format("State transitioned to {0}", newState.name()));
            state = newState;
        }
        return newState;
    }

    /**
     * Reruns the client setup and blocks until it finishes. Failures are only logged, including
     * the NullPointerException raised when no instance exists.
     */
    public static void fetch() {
        try {
            Core.getInstance().getClient().setup().get();
        } catch (Exception e) {
            Logging.getLogger().error("Error on fetch. ", e);
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Each call makes a new wrapper, but every wrapper writes to the same static flags repository,
     * so flags created through one are found by all.
     */
    public static DynamicAPI getDynamicAPI(EntitiesProvider entitiesProvider) {
        return new DynamicAPIImpl(featureFlagsRepository, entitiesProvider);
    }

    public static FeatureFlagsRepository getFeatureFlagsRepository() {
        return featureFlagsRepository;
    }

    public static Core getInstance() {
        return instance;
    }

    public static Pubsub<RoxStringBase> getVariantsPubsub() {
        return variantsPubsub;
    }

    /**
     * Each constant setter wraps its value in a generator that always returns it and delegates to
     * the matching computed setter. The typed setters differ only in the Type tag.
     */
    public static void setCustomBooleanProperty(final String propertyName, final boolean value) {
        setCustomComputedBooleanProperty(propertyName, new CustomPropertyGenerator<Boolean>() {
            @Override
            public Boolean generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomComputedBooleanProperty(String propertyName, CustomPropertyGenerator<Boolean> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Boolean>(propertyName,
                CustomProperty.Type.BOOL, generator));
    }

    public static void setCustomComputedIntegerProperty(String propertyName, CustomPropertyGenerator<Integer> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<Integer>(propertyName,
                CustomProperty.Type.INT, generator));
    }

    public static void setCustomComputedSemverProperty(String propertyName, CustomPropertyGenerator<String> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<String>(propertyName,
                CustomProperty.Type.SEMVER, generator));
    }

    public static void setCustomComputedStringProperty(String propertyName, CustomPropertyGenerator<String> generator) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<String>(propertyName,
                CustomProperty.Type.STRING, generator));
    }

    public static void setCustomIntegerProperty(final String propertyName, final int value) {
        setCustomComputedIntegerProperty(propertyName, new CustomPropertyGenerator<Integer>() {
            @Override
            public Integer generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomSemverProperty(final String propertyName, final String value) {
        setCustomComputedSemverProperty(propertyName, new CustomPropertyGenerator<String>() {
            @Override
            public String generateProperty() {
                return value;
            }
        });
    }

    public static void setCustomStringProperty(final String propertyName, final String value) {
        setCustomComputedStringProperty(propertyName, new CustomPropertyGenerator<String>() {
            @Override
            public String generateProperty() {
                return value;
            }
        });
    }

    public Client getClient() {
        return client;
    }

    /**
     * Package-private so other classes can synchronise with setup, state sending and the periodic
     * fetch.
     */
    static Object getLock() {
        return lock;
    }

    /**
     * Always called with the lock held from setup. ShuttingDown is set first, so a fetch or state
     * send waiting on the lock skips its work once it gets the lock. The static repositories are
     * cleared before the old executor is interrupted and each closeable is closed. An IOException
     * from one closeable is logged and the rest are still closed; any other throwable propagates
     * and setup marks the state Corrupted. The state returns to Initial only when every step
     * succeeds.
     */
    private static void resetInstance() {
        setState(CoreState.ShuttingDown);
        Core disposedInstance = instance;
        instance = null;
        register.clearAllContainers();
        customPropertiesRepository.reset();

        if (disposedInstance != null) {
            disposedInstance.executor.shutdownNow();
            for (Closeable closeable : disposedInstance.closeables) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    Logging.getLogger().warn("Could not release resource " + closeable);
                }
            }
        }
        setState(CoreState.Initial);
    }

    /**
     * Adds four internal properties. rox.now holds the Date captured when this runs rather than
     * being recomputed. Device-supplied custom properties are added only under names not already
     * in the repository, so these internal names and any earlier registrations win.
     */
    private static void addSystemProperties(Settings settings, DeviceProperties deviceProperties) {
        customPropertiesRepository.addCustomProperty(new CustomProperty<String>("rox.internal.realPlatform",
                CustomProperty.Type.STRING, deviceProperties.getOriginalPlatform()));

        customPropertiesRepository.addCustomProperty(new CustomProperty<String>("rox.internal.customPlatform",
                CustomProperty.Type.STRING, deviceProperties.getAllProperties().get(DeviceProperties.PropertyType.PLATFORM.toString())));

        customPropertiesRepository.addCustomProperty(new CustomProperty<String>("rox.internal.appKey",
                CustomProperty.Type.STRING, settings.getRoxKey()));

        customPropertiesRepository.addCustomProperty(new CustomProperty<Date>("rox.now",
                CustomProperty.Type.DATETIME, new Date()));

        // A raw list, cast element by element to CustomProperty; a null list adds nothing.
        List customProperties = deviceProperties.getCustomProperties();
        if (customProperties != null) {
            for (CustomProperty customProperty : (List<CustomProperty>) customProperties) {
                customPropertiesRepository.addCustomPropertyIfNotExists(customProperty);
            }
        }
    }
}
