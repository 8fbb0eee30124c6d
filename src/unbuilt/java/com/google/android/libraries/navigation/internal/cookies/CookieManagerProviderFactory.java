/*
 * Holds the sources a CookieManagerProvider needs and builds a new provider from them on every get
 * call. Only the cookie source goes through ProviderWrappers.wrap; the rest are passed on
 * unchanged. Each call wraps it again, so no wrapper is shared between the providers built.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderWrappers;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

/** Creates cookie manager providers. */
public final class CookieManagerProviderFactory implements Provider2 {
  /**
   * Every field is a ConfigSource, so the compiler cannot catch two of them swapped here or in the
   * call in get. Such a mistake only shows as a ClassCastException when the built provider's
   * create casts the resolved values.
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

  public CookieManagerProviderFactory(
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
    // Nothing is null-checked here; a null source fails only when get runs the
    // CookieManagerProvider constructor, which checks all but the cookie source.
    this.stop = stop;
    this.bonus = bonus;
    this.dataSource = dataSource;
    this.gamma = gamma;
    this.categoryDetails = categoryDetails;
    this.requirementProvider = requirementProvider;
    this.zwiebackProvider = zwiebackProvider;
    this.geoCookieProvider = geoCookieProvider;
    this.debugLogger = debugLogger;
    this.settings = settings;
    this.adSpamCookieProvider = adSpamCookieProvider;
    this.clientConfig = clientConfig;
    this.config = config;
    this.lookup = lookup;
    this.executor = executor;
    this.cookieSource = cookieSource;
  }

  @Override
  public Object get() {
    // Arguments follow the CookieManagerProvider constructor by position.
    return
        new CookieManagerProvider(
            this.stop,
            this.bonus,
            this.dataSource,
            this.gamma,
            this.categoryDetails,
            this.requirementProvider,
            this.zwiebackProvider,
            this.geoCookieProvider,
            this.debugLogger,
            this.settings,
            this.adSpamCookieProvider,
            this.clientConfig,
            this.config,
            this.lookup,
            this.executor,
            ProviderWrappers.wrap(this.cookieSource));
  }
}
