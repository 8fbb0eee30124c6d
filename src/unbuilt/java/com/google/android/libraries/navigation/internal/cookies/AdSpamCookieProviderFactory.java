/*
 * Builds a new AdSpamCookieProvider on every get call, wrapping the configured source with
 * LazyWrappers into the ContextProvider the provider reads. No instance is cached, so two calls
 * give two providers over separately wrapped sources.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.factory.LazyWrappers;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.lazy.ContextProvider;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

/** A factory for creating an AdSpamCookieProvider. */
public final class AdSpamCookieProviderFactory implements Provider2 {
  private final ConfigSource aepProvider;

  public AdSpamCookieProviderFactory(ConfigSource aepProvider) {
    this.aepProvider = aepProvider;
  }

  @Override
  public Object get() {
    ContextProvider cookieSource =
        LazyWrappers.wrap(aepProvider);

    return new AdSpamCookieProvider(cookieSource);
  }
}
