/*
 * Assembles a new UserEventReporter from twenty-five injected sources on each get() call. Many
 * sources are resolved on the spot with get(). Several are wrapped by Providers.lazy into
 * ContextProviders. Three are handed over as sources. Some are cast to a concrete provider type so
 * a typed get() can be called. Any source whose get() has side effects runs in the order written
 * in get().
 */
package com.google.android.libraries.navigation.internal.impressions;

import android.content.Context;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.common.Lookup;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.lifecycle2.ObserverRegistry;
import com.google.android.libraries.navigation.internal.logging.LogHandler;
import com.google.android.libraries.navigation.internal.provision.ConfigSource;
import com.google.android.libraries.navigation.internal.reporting.ReporterOptions;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.scheduling.SessionScheduler;
import com.google.android.libraries.navigation.internal.scheduling.SessionSchedulerProvider;
import com.google.android.libraries.navigation.internal.util.Flags;
import com.google.android.libraries.navigation.internal.util.FlagsProvider;
import com.google.android.libraries.navigation.internal.views3.LoggingStub;
import com.google.android.libraries.navigation.internal.views3.SyncGuard;

import java.util.concurrent.Executor;

public final class ReporterFactory implements Provider2 {

  /**
   * The sources are stored unresolved, and nothing is fetched from them until get() runs.
   */
  private final ConfigSource reporterFactoryContextSource;

  private final ConfigSource reporterOptionsSource;

  private final ConfigSource clockSource;

  private final ConfigSource eventBusSource;

  private final ConfigSource configSource;

  private final ConfigSource contextFSource;

  private final ConfigSource contextGSource;

  private final ConfigSource contextHSource;

  private final ConfigSource contextISource;

  private final ConfigSource stateSource;

  private final ConfigSource holderSource;

  private final ConfigSource flagsSource;

  private final ConfigSource syncGuardSource;

  private final ConfigSource loggingConfigSource;

  private final ConfigSource observerSource;

  private final ConfigSource loggingStubSource;

  private final ConfigSource handlerConfigSource;

  private final ConfigSource logHandlerSource;

  private final ConfigSource contextSSource;

  private final ConfigSource schedulerSource;

  private final ConfigSource executorSource;

  private final ConfigSource stateExecutorSource;

  private final ConfigSource contextWSource;

  private final ConfigSource contextXSource;

  private final ConfigSource lookupSource;

  /**
   * The constructor only stores the sources. Every parameter has the type ConfigSource, so a
   * swapped argument compiles and silently wires the wrong dependency; the order must match the
   * field list.
   */
  public ReporterFactory(ConfigSource reporterFactoryContextSource,
      ConfigSource reporterOptionsSource,
      ConfigSource clockSource,
      ConfigSource eventBusSource,
      ConfigSource configSource,
      ConfigSource contextFSource,
      ConfigSource contextGSource,
      ConfigSource contextHSource,
      ConfigSource contextISource,
      ConfigSource stateSource,
      ConfigSource holderSource,
      ConfigSource flagsSource,
      ConfigSource syncGuardSource,
      ConfigSource loggingConfigSource,
      ConfigSource observerSource,
      ConfigSource loggingStubSource,
      ConfigSource handlerConfigSource,
      ConfigSource logHandlerSource,
      ConfigSource contextSSource,
      ConfigSource schedulerSource,
      ConfigSource executorSource,
      ConfigSource stateExecutorSource,
      ConfigSource contextWSource,
      ConfigSource contextXSource,
      ConfigSource lookupSource) {
    this.reporterFactoryContextSource = reporterFactoryContextSource;
    this.reporterOptionsSource = reporterOptionsSource;
    this.clockSource = clockSource;
    this.eventBusSource = eventBusSource;
    this.configSource = configSource;
    this.contextFSource = contextFSource;
    this.contextGSource = contextGSource;
    this.contextHSource = contextHSource;
    this.contextISource = contextISource;
    this.stateSource = stateSource;
    this.holderSource = holderSource;
    this.flagsSource = flagsSource;
    this.syncGuardSource = syncGuardSource;
    this.loggingConfigSource = loggingConfigSource;
    this.observerSource = observerSource;
    this.loggingStubSource = loggingStubSource;
    this.handlerConfigSource = handlerConfigSource;
    this.logHandlerSource = logHandlerSource;
    this.contextSSource = contextSSource;
    this.schedulerSource = schedulerSource;
    this.executorSource = executorSource;
    this.stateExecutorSource = stateExecutorSource;
    this.contextWSource = contextWSource;
    this.contextXSource = contextXSource;
    this.lookupSource = lookupSource;
  }

  @Override
  public final Object get() {
    ConfigSource contextSource = this.reporterFactoryContextSource;
    // Each get() call resolves its sources again and builds a new reporter; nothing is cached
    // between calls.
    Context context = (Context) contextSource.get();
    ConfigSource reporterOptionsSource = this.reporterOptionsSource;
    // ReporterOptions, Clock and EventBus are fetched now and passed as plain values.
    ReporterOptions reporterOptions = (ReporterOptions) reporterOptionsSource.get();
    ConfigSource clockSource = this.clockSource;
    Clock clock = (Clock) clockSource.get();
    ConfigSource eventBusSource = this.eventBusSource;
    EventBus eventBus = (EventBus) eventBusSource.get();
    ConfigSource contextFSource = this.contextFSource;
    // Providers.lazy wraps the source in a ContextProvider rather than resolving it here. The same
    // is done for contextG, contextI, contextS, contextW and contextX.
    ContextProvider contextProvider = Providers.lazy(contextFSource);
    ConfigSource contextGSource = this.contextGSource;
    ContextProvider contextProvider2 = Providers.lazy(contextGSource);
    ConfigSource contextHSource = this.contextHSource;
    Providers.lazy(contextHSource);
    ConfigSource holderSource = this.holderSource;
    // holderSource is cast to ProviderHolder, and its instance field is read directly without
    // calling get(). That value is cast to Lookup below and passed as the reporter's lookup.
    ProviderHolder providerHolder = (ProviderHolder) holderSource;
    Object defaultAccount = providerHolder.instance;
    ConfigSource contextISource = this.contextISource;
    ContextProvider contextProvider4 = Providers.lazy(contextISource);
    ConfigSource stateSource = this.stateSource;
    StateProvider stateProvider = (StateProvider) stateSource;
    // The StateProvider, FlagsProvider, SessionSchedulerProvider and MethodRefTaskCombiner casts
    // each assume the injected source has that concrete type. Any other type throws
    // ClassCastException.
    Executor2 executor = stateProvider.get();
    Lookup lookup = (Lookup) defaultAccount;
    ConfigSource flagsSource = this.flagsSource;
    FlagsProvider flagsProvider = (FlagsProvider) flagsSource;
    Flags flags = flagsProvider.get();
    ConfigSource syncGuardSource = this.syncGuardSource;
    SyncGuard syncGuard = (SyncGuard) syncGuardSource.get();
    // configSource, loggingConfigSource and handlerConfigSource are passed to the reporter as
    // sources and are not resolved here.
    ConfigSource configSource = this.configSource;
    ConfigSource observerSource = this.observerSource;
    ObserverRegistry observerRegistry = (ObserverRegistry) observerSource.get();
    ConfigSource loggingConfigSource = this.loggingConfigSource;
    ConfigSource loggingStubSource = this.loggingStubSource;
    LoggingStub loggingStub = (LoggingStub) loggingStubSource.get();
    ConfigSource handlerConfigSource = this.handlerConfigSource;
    ConfigSource logHandlerSource = this.logHandlerSource;
    LogHandler logHandler = (LogHandler) logHandlerSource.get();
    ConfigSource contextSSource = this.contextSSource;
    ContextProvider contextProvider5 = Providers.lazy(contextSSource);
    ConfigSource schedulerSource = this.schedulerSource;
    SessionScheduler sessionScheduler = ((SessionSchedulerProvider) schedulerSource).get();
    ConfigSource executorSource = this.executorSource;
    // The reporter receives three executors: the Executor2 from stateSource, this
    // java.util.concurrent.Executor, and the Executor2 from the combiner below.
    Executor executor2 = (Executor) executorSource.get();
    ConfigSource stateExecutorSource = this.stateExecutorSource;
    MethodRefTaskCombiner combiner = (MethodRefTaskCombiner) stateExecutorSource;
    Executor2 executor3 = combiner.get();
    ConfigSource contextWSource = this.contextWSource;
    ContextProvider contextProvider6 = Providers.lazy(contextWSource);
    ConfigSource contextXSource = this.contextXSource;
    ContextProvider contextProvider7 = Providers.lazy(contextXSource);
    ConfigSource lookupSource = this.lookupSource;
    Lookup lookup2 = (Lookup) lookupSource.get();
    // The arguments are positional over many values of the same type. For example,
    // contextProvider, contextProvider2 and contextProvider4 sit side by side, so swapping two of
    // them would compile but wire the wrong dependency.
    return new UserEventReporter(reporterOptions, clock, eventBus, configSource, contextProvider,
        contextProvider2, contextProvider4, executor, lookup, flags, syncGuard, loggingConfigSource,
        observerRegistry, loggingStub, handlerConfigSource, logHandler, contextProvider5,
        sessionScheduler, executor2, executor3, contextProvider6, contextProvider7);
  }
}
