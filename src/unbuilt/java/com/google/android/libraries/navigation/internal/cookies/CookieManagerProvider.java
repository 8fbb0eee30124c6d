/*
 * Resolves the collaborators of a cookie session from configured sources and builds a Session for
 * a given key. The constructor stores the sources and resolves none of them. Each create call asks
 * every source for a value, casts it to its expected type and null-checks it before any Session is
 * built. Each session therefore gets values fetched at its own creation time.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.cookiecore.SessionKey;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

import java.util.concurrent.Executor;

/** Creates cookie managers. */
public final class CookieManagerProvider {
  /**
   * All sixteen fields share the type ConfigSource, so a swapped constructor argument still
   * compiles and only shows up in create as a ClassCastException at the matching cast.
   */
  private final ConfigSource stop;
  private final ConfigSource bonus;
  private final ConfigSource dataSource;
  private final ConfigSource gamma;
  private final ConfigSource categoryDetails;
  private final ConfigSource requirementProvider;
  private final ConfigSource zwiebackProvider;
  private final ConfigSource geoCookieProvider;
  private final ConfigSource debugLogger;
  private final ConfigSource settings;
  private final ConfigSource adSpamCookieProvider;
  private final ConfigSource clientConfig;
  private final ConfigSource config;
  private final ConfigSource lookup;
  private final ConfigSource executor;
  private final ConfigSource cookieSource;

  public CookieManagerProvider(
      ConfigSource stop,
      ConfigSource bonus,
      ConfigSource dataSource,
      ConfigSource gamma,
      ConfigSource categoryDetails,
      ConfigSource requirementProvider,
      ConfigSource zwiebackProvider,
      ConfigSource geoCookieProvider,
      ConfigSource debugLogger,
      ConfigSource settings,
      ConfigSource adSpamCookieProvider,
      ConfigSource clientConfig,
      ConfigSource config,
      ConfigSource lookup,
      ConfigSource executor,
      ConfigSource cookieSource) {
    // getClass on a null reference throws NullPointerException, so a missing source fails here at
    // construction instead of at the first create.
    stop.getClass();
    this.stop = stop;
    bonus.getClass();
    this.bonus = bonus;
    dataSource.getClass();
    this.dataSource = dataSource;
    gamma.getClass();
    this.gamma = gamma;
    categoryDetails.getClass();
    this.categoryDetails = categoryDetails;
    requirementProvider.getClass();
    this.requirementProvider = requirementProvider;
    zwiebackProvider.getClass();
    this.zwiebackProvider = zwiebackProvider;
    geoCookieProvider.getClass();
    this.geoCookieProvider = geoCookieProvider;
    debugLogger.getClass();
    this.debugLogger = debugLogger;
    settings.getClass();
    this.settings = settings;
    adSpamCookieProvider.getClass();
    this.adSpamCookieProvider = adSpamCookieProvider;
    clientConfig.getClass();
    this.clientConfig = clientConfig;
    config.getClass();
    this.config = config;
    lookup.getClass();
    this.lookup = lookup;
    executor.getClass();
    this.executor = executor;
    // This source is stored without a check; the value it resolves to is null-checked in create.
    this.cookieSource = cookieSource;
  }

  /**
   * Sources are resolved in field order, so when one throws, the ones after it are never asked. A
   * source returning null fails at its own getClass call with NullPointerException. The session
   * key is handed on as given.
   */
  public Session create(SessionKey sessionCachingKeyList) {
    StopProvider stop = (StopProvider) this.stop.get();
    stop.getClass();
    BonusAdapter bonus = (BonusAdapter) this.bonus.get();
    bonus.getClass();
    DataSource dataSource = (DataSource) this.dataSource.get();
    dataSource.getClass();
    GammaProvider gamma = (GammaProvider) this.gamma.get();
    gamma.getClass();
    CategoryDetails categoryDetail = (CategoryDetails) this.categoryDetails.get();
    categoryDetail.getClass();
    CookieRequirementProvider requirementProvider =
        (CookieRequirementProvider) this.requirementProvider.get();
    requirementProvider.getClass();
    ZwiebackCookieProvider zwiebackProvider =
        (ZwiebackCookieProvider) this.zwiebackProvider.get();
    zwiebackProvider.getClass();
    GeoCookieProvider geoCookieProvider =
        (GeoCookieProvider) this.geoCookieProvider.get();
    geoCookieProvider.getClass();
    DebugLogger debugLogger = (DebugLogger) this.debugLogger.get();
    debugLogger.getClass();
    Settings settings = (Settings) this.settings.get();
    settings.getClass();
    AdSpamCookieProvider adSpamCookieProvider =
        (AdSpamCookieProvider) this.adSpamCookieProvider.get();
    adSpamCookieProvider.getClass();
    ClientConfig clientConfig = (ClientConfig) this.clientConfig.get();
    clientConfig.getClass();
    // The source held in the field named config supplies a Clock, which the session receives in
    // that position.
    Clock config = (Clock) this.config.get();
    config.getClass();
    Lookup lookup = (Lookup) this.lookup.get();
    lookup.getClass();
    Executor executor = (Executor) this.executor.get();
    executor.getClass();
    ContextProvider cookieSource = (ContextProvider) this.cookieSource.get();
    cookieSource.getClass();

    // Arguments are matched by position, so this order has to follow the Session constructor's
    // parameter list.
    return new Session(
        stop,
        bonus,
        dataSource,
        gamma,
        categoryDetail,
        requirementProvider,
        zwiebackProvider,
        geoCookieProvider,
        debugLogger,
        settings,
        clientConfig,
        config,
        lookup,
        executor,
        cookieSource,
        sessionCachingKeyList);
  }
}
