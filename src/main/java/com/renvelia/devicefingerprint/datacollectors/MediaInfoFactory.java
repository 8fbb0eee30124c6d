package com.renvelia.devicefingerprint.datacollectors;

import android.content.ContentResolver;

import javax.inject.Provider;

/**
 * Produces a ContentProviderIdReader, which needs only a ContentResolver. A new instance is created
 * on each get().
 */
public final class MediaInfoFactory implements dagger.internal.Factory<ContentProviderIdReader> {
  public final Provider<ContentResolver> resolverProvider;

  public MediaInfoFactory(Provider<ContentResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public ContentProviderIdReader get() {
    return new ContentProviderIdReader(resolverProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static MediaInfoFactory create(Provider<ContentResolver> resolverProvider) {
    return new MediaInfoFactory(resolverProvider);
  }
}
