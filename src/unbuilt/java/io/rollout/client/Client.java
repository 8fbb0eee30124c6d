/*
 * Drives the SDK's configuration lifecycle: it loads a cached configuration, fetches a fresh one
 * in the background, and applies each result to the target-group repository and the experiment
 * setter before notifying the user's handler. When a config CDN is set, fetches go to a caching
 * URL first and fall back to the API URL when the cache reports the file missing. After each
 * applied configuration, an internal flag decides whether a push listener is opened or closed.
 * That listener's "changed" events go to a PushUpdateHandler given this client, and close() stops
 * push updates.
 */
package io.rollout.client;

import io.rollout.analytics.Analytics;
import io.rollout.configuration.BUID;
import io.rollout.configuration.Configuration;
import io.rollout.configuration.ConfigurationFetcher;
import io.rollout.configuration.StateSender;
import io.rollout.events.Pubsub;
import io.rollout.exceptions.ExceptionTrigger;
import io.rollout.exceptions.UserSpaceUnhandledErrorInvoker;
import io.rollout.exceptions.UserSpaceUnhandledErrorInvokerImpl;
import io.rollout.experiments.TargetGroupLinkArchiver;
import io.rollout.experiments.TargetGroupsRepository;
import io.rollout.experiments.roxx.ExperimentsExtensions;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.FeatureFlagsSetter;
import io.rollout.flags.InternalFlags;
import io.rollout.flags.RoxStringBase;
import io.rollout.logging.Logging;
import io.rollout.networking.HttpClientFactory;
import io.rollout.networking.NotificationListener;
import io.rollout.networking.URLBuilder;
import io.rollout.networking.URLInfo;
import io.rollout.okhttp3.Response;
import io.rollout.properties.CustomPropertiesRepository;
import io.rollout.properties.DynamicPropertyRule;
import io.rollout.properties.roxx.PropertiesExtensions;
import io.rollout.reporting.DeviceProperties;
import io.rollout.roxx.Parser;
import io.rollout.roxx.ParserImpl;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

@SuppressWarnings("FieldCanBeLocal")
public class Client implements Closeable {
  DeviceProperties deviceProperties;
  private ConfigurationFetcher configurationFetcher;
  StateSender stateSender;
  private ConfigurationFetchedHandler configurationFetchedHandler;
  private TargetGroupsRepository targetGroupsRepository;
  private Parser parser;
  private final TargetGroupLinkArchiver targetGroupLinkArchiver;
  private CustomPropertiesRepository customPropertiesRepository;
  private Analytics analytics;
  private NotificationListener notificationListener;
  Settings settings;
  /**
   * Receives exceptions thrown by user callbacks, so they do not escape into the fetch or setup
   * threads.
   */
  private final UserSpaceUnhandledErrorInvoker errorInvoker = new UserSpaceUnhandledErrorInvokerImpl();
  protected FeatureFlagsRepository featureFlagsRepository;
  private InternalFlags internalFlags;
  /**
   * Null until a fetch or cache load succeeds, then replaced as a whole on each onFetched.
   */
  private Configuration configuration = null;
  private URLBuilder urlBuilder;
  /**
   * Start time of the last throttled fetch, in epoch milliseconds; the initial zero lets the first
   * fetch through.
   */
  private long lastFetchTimeMillis;
  private BUID buid;
  /**
   * Guards notificationListener so that opening and closing push updates cannot interleave.
   */
  private final Object pushLock = new Object();
  private PropertiesExtensions propertiesExtensions;
  private ExperimentsExtensions experimentsExtensions;
  protected FeatureFlagsSetter featureFlagsSetter;

  /**
   * Order matters here. InternalFlags is created before the FeatureFlagsSetter and is then handed
   * the setter, and both extensions register into the parser after the setter exists because the
   * experiments extension takes it. Experiments start as an empty list until a configuration
   * arrives.
   */
  public Client(DeviceProperties deviceProperties, BUID buid, Settings settings, ConfigurationFetcher configurationFetcher, FeatureFlagsRepository featureFlagsRepository, CustomPropertiesRepository customPropertiesRepository, ConfigurationFetchedHandler configurationFetchedHandler, TargetGroupLinkArchiver targetGroupLinkArchiver, Pubsub<RoxStringBase> pubsub, ImpressionHandler impressionHandler, Analytics analytics, StateSender stateSender, URLBuilder urlBuilder, DynamicPropertyRule dynamicPropertyRule) {
    this.buid = buid;
    this.deviceProperties = deviceProperties;
    this.settings = settings;
    this.configurationFetcher = configurationFetcher;
    this.stateSender = stateSender;
    this.customPropertiesRepository = customPropertiesRepository;
    this.configurationFetchedHandler = configurationFetchedHandler;
    this.urlBuilder = urlBuilder;
    this.targetGroupsRepository = new TargetGroupsRepository();
    this.featureFlagsRepository = featureFlagsRepository;
    this.parser = new ParserImpl(this.errorInvoker);
    this.targetGroupLinkArchiver = targetGroupLinkArchiver;
    this.analytics = analytics;
    this.internalFlags = new InternalFlags(settings);
    this.featureFlagsSetter = new FeatureFlagsSetter(this.featureFlagsRepository, this.parser, pubsub,
            new ImpressionNotifierImpl(impressionHandler, deviceProperties, analytics, this.internalFlags, customPropertiesRepository, errorInvoker));
    this.internalFlags.setFeatureFlagsSetter(featureFlagsSetter);

    this.propertiesExtensions = new PropertiesExtensions(this.parser, this.customPropertiesRepository, dynamicPropertyRule);
    this.propertiesExtensions.extend();
    this.experimentsExtensions = new ExperimentsExtensions(this.parser, this.targetGroupsRepository, this.targetGroupLinkArchiver, this.featureFlagsRepository, this.featureFlagsSetter);
    this.experimentsExtensions.extend();
    this.featureFlagsSetter.setForExperiments(new ArrayList<>());
    lastFetchTimeMillis = 0;
  }

  @Override
  public void close() throws IOException {
    stopPushUpdates();
  }

  /**
   * Only a successful load or an error acts here; the success-with-failure and failure results of
   * the local read are ignored.
   */
  public void fetchCacheOrEmbeddedConfigAtSetup() {
    this.configurationFetcher.fetchCacheConfiguration(new ConfigurationFetcher.Handler() {
      @Override
      public void onSuccessWithFailureResult(Response result) {

      }

      @Override
      public void onError(Throwable exception, FetcherError error) {
        Logging.getLogger().error("Failed to get configuration from Local storage", exception);
        notifyConfigurationFetchError(error);
      }

      @Override
      public void onFailure(Response result, FetcherError error) {

      }

      @Override
      public void onFetched(final Configuration configuration, final boolean signed, final FetcherStatus status) {
        Client.this.configuration = configuration;
        {
          Client.this.targetGroupsRepository.setTargetGroups(Client.this.configuration.getTargetGroups());
          Client.this.featureFlagsSetter.setForExperiments(Client.this.configuration.getExperiments());
          Client.this.handleFetchedConfiguration(configuration, signed, status);
        }
      }
    });
  }

  /**
   * Runs one non-push fetch on a new thread named "RO-Client-Setup". Exceptions are logged and
   * swallowed, so the returned future always completes with null.
   */
  public Future<Void> setup() {
    FutureTask<Void> task = new FutureTask<Void>(new Callable<Void>() {

      @Override
      public Void call() {
        try {
                  fetchConfiguration(false);
        } catch (Exception e) {
          Logging.getLogger().error("Error on sdk setup. ", e);
        }
        return null;
      }
    });

    Thread t = new Thread(task, "RO-Client-Setup");
    t.start();
    return task;
  }
  
  final void fetchConfiguration(boolean isPush) {

    // Throttling applies to every non-push fetch when the interval is positive, and to push
    // fetches only if THROTTLE_IN_PUSH is enabled. For example, with an interval of 10 s, a last
    // fetch at 1,000,000 ms and now at 1,005,000 ms, 1,005,000 < 1,010,000, so the fetch is
    // skipped.
    long throttleInSeconds = this.internalFlags.getNumber(InternalFlags.InternalFlagNames.THROTTLE_IN_SECONDS);

    if (throttleInSeconds > 0 && (!isPush || this.internalFlags.isEnabled(InternalFlags.InternalFlagNames.THROTTLE_IN_PUSH))) {
      long millis = System.currentTimeMillis();
      if (millis < lastFetchTimeMillis + throttleInSeconds * 1000 ) {
        Logging.getLogger().debug("Skipping fetch - kill switch");
        return;
      }
      // Recorded before the request runs, so a fetch that later fails still starts a new throttle
      // window.
      lastFetchTimeMillis = millis;
    }

    Map<String, Object> parameters = this.urlBuilder.prepareConfigurationParameters();
    // Without a config CDN the API URL is used directly; otherwise the caching URL is tried first.
    URLInfo configUrlInfo = settings.getRolloutEnvironment().getConfigCDNURL() == null ? this.urlBuilder.buildForAPI(parameters) : this.urlBuilder.buildForCaching(parameters);
    fetchConfigurationFrom(configUrlInfo, parameters);
  }

  /**
   * Requests the configuration from urlInfo and routes each outcome. From a cache URL, an
   * unsuccessful response or a 403 or 404 failure triggers a call with the API URL built from the
   * same parameters. Other outcomes log and notify the handler of the error.
   */
  final void fetchConfigurationFrom(final URLInfo urlInfo, final Map<String, Object> parameters) {

    this.configurationFetcher.fetch(urlInfo, new ConfigurationFetcher.Handler() {
      @Override
      public void onSuccessWithFailureResult(Response result) {
          if(urlInfo.isFromCache()) {
            Logging.getLogger().debug("Configuration does not exist in S3. response: " + result.toString());
            URLInfo configUrlInfo2 = Client.this.urlBuilder.buildForAPI(parameters);
            Client.this.fetchConfigurationFrom(configUrlInfo2, parameters);
          } else {
            // Unsuccessful responses from a non-cache URL are reported as NetworkError, because
            // this callback carries no error code.
            Logging.getLogger().debug("Failed to get configuration from Server. response: " + result.toString());
            Client.this.notifyConfigurationFetchError(FetcherError.NetworkError);
          }
      }

      @Override
      public void onError(Throwable exception, FetcherError error) {
        Logging.getLogger().error("Failed to get configuration from: " + urlInfo.getUrl().toString(), exception);
        notifyConfigurationFetchError(error);
      }

      @Override
      public void onFailure(Response result, FetcherError error) {
          if (urlInfo.isFromCache() && (result.code() == 403 || result.code() == 404) ) {
            Logging.getLogger().debug("Configuration does not exist in S3. response: " + result.toString());
            URLInfo configUrlInfo2 = Client.this.urlBuilder.buildForAPI(parameters);
            fetchConfigurationFrom(configUrlInfo2, parameters);
          } else {
            Logging.getLogger().debug("Failed to get configuration from Server. response: " + result.toString());
            notifyConfigurationFetchError(error);
          }
      }

      @Override
      public void onFetched(final Configuration configuration, final boolean signed, final FetcherStatus status) {
        // Target groups and experiments are applied before handleFetchedConfiguration, so the user
        // handler runs after the new state is in place.
        Client.this.configuration = configuration;
        Client.this.targetGroupsRepository.setTargetGroups(Client.this.configuration.getTargetGroups());
        Client.this.featureFlagsSetter.setForExperiments(Client.this.configuration.getExperiments());
        Client.this.handleFetchedConfiguration(configuration, signed, status);
      }

    });
  }

  /**
   * Reads the handler into a local once, so the null check and the call use the same reference. It
   * reports ErrorFetchedFailed with no signed date and as unsigned. Any throwable from the handler
   * goes to the error invoker instead of propagating.
   */
  final void notifyConfigurationFetchError(FetcherError error) {
    final ConfigurationFetchedHandler configurationFetchedHandlerCopy = this.configurationFetchedHandler;
    if (configurationFetchedHandlerCopy != null) {
    final FetcherResults results = new FetcherResults(FetcherStatus.ErrorFetchedFailed, null, false, error);
      try {
        configurationFetchedHandlerCopy.onConfigurationFetched(results);
      } catch (Throwable throwable) {
        this.errorInvoker.invoke(ExceptionTrigger.ConfigurationFetchedHandler, throwable);
      }
    }
  }

  /**
   * Idempotent: a second call finds the listener null and does nothing.
   */
  private void stopPushUpdates()
  {
    synchronized (pushLock) {
      if (this.notificationListener != null) {
        Logging.getLogger().debug("Push Updates are set off");
        this.notificationListener.close();
        this.notificationListener = null;
      }
    }
  }

  /**
   * Push handling runs only when the environment has a push URL. With PUSH_UPDATES enabled, a
   * listener is created when none exists or the previous connection closed, so repeated fetches
   * reuse an open one; with it disabled, any listener is closed. Failures here are only logged, so
   * the handler below is still notified.
   */
  final void handleFetchedConfiguration(final Configuration configuration, final boolean signed, final FetcherStatus status) {
    try {
      if (this.settings.getRolloutEnvironment().getPushURL() != null) {
        if (internalFlags.isEnabled(InternalFlags.InternalFlagNames.PUSH_UPDATES)) {
          synchronized (pushLock) {
            NotificationListener notificationListener1 = this.notificationListener;
            if (notificationListener1 == null || notificationListener1.isConnectionClosed()) {
              // Cleared first, so a failure while building the new listener leaves no closed
              // listener in place.
              this.notificationListener = null;
              Logging.getLogger().debug("Push Updates are set on");
              HttpClientFactory httpClientFactory = new HttpClientFactory(settings);
              this.notificationListener = new NotificationListener(httpClientFactory.pushClient(), settings.getRolloutEnvironment(), settings);
              this.notificationListener.on("changed", new PushUpdateHandler(this));
            }
          }
        }
        else
        {
          stopPushUpdates();
        }
      }
    } catch (Exception e2) {
      Logging.getLogger().warn("Error initializing push notificationListener", e2);
    }

    // Success results carry the status, the configuration's signed date and the signed flag, with
    // no error; configuration must be non-null here.
    final ConfigurationFetchedHandler configurationFetchedHandlerCopy = this.configurationFetchedHandler;
    if (configurationFetchedHandlerCopy != null) {
      final FetcherResults results = new FetcherResults(status, configuration.getSignedDate(), signed, null);
      try {
        configurationFetchedHandlerCopy.onConfigurationFetched(results);
      } catch (Throwable throwable) {
        this.errorInvoker.invoke(ExceptionTrigger.ConfigurationFetchedHandler, throwable);
      }
    }
  }

}
