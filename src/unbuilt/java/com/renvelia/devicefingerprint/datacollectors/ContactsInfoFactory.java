package com.renvelia.devicefingerprint.datacollectors;

import android.content.ContentResolver;

import javax.inject.Provider;

/**
 * Produces an AndroidIdCollector, which needs only a ContentResolver. A new instance is created on
 * each get().
 */
public final class ContactsInfoFactory implements dagger.internal.Factory<AndroidIdCollector> {
  public final Provider<ContentResolver> resolverProvider;

  public ContactsInfoFactory(Provider<ContentResolver> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  @Override
  public AndroidIdCollector get() {
    return new AndroidIdCollector(resolverProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static ContactsInfoFactory create(Provider<ContentResolver> resolverProvider) {
    return new ContactsInfoFactory(resolverProvider);
  }
}
