package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces PackageSignatures built from the Context, with a new instance on each get().
 */
public final class KernelInfoFactory implements dagger.internal.Factory<PackageSignatures> {
  public final Provider<Context> contextProvider;

  public KernelInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageSignatures get() {
    return new PackageSignatures(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static KernelInfoFactory create(Provider<Context> contextProvider) {
    return new KernelInfoFactory(contextProvider);
  }
}
