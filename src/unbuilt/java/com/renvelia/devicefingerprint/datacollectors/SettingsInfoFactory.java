package com.renvelia.devicefingerprint.datacollectors;

import android.content.ContentResolver;
import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a ContentResolverSettingsSource, which needs both a ContentResolver and a Context.
 */
public final class SettingsInfoFactory implements dagger.internal.Factory<ContentResolverSettingsSource> {
  public final Provider<ContentResolver> resolverProvider;

  public final Provider<Context> contextProvider;

  public SettingsInfoFactory(Provider<ContentResolver> resolverProvider,
      Provider<Context> contextProvider) {
    // Both providers are kept unresolved, so each get() asks them again.
    this.resolverProvider = resolverProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolverSettingsSource get() {
    // The constructor arguments are passed in the order resolver, Context.
    return new ContentResolverSettingsSource(resolverProvider.get(), contextProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static SettingsInfoFactory create(Provider<ContentResolver> resolverProvider,
      Provider<Context> contextProvider) {
    return new SettingsInfoFactory(resolverProvider, contextProvider);
  }
}
