package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a CameraInjectionDetector built from the Context, with a new instance on each get().
 */
public final class MemoryInfoFactory implements dagger.internal.Factory<CameraInjectionDetector> {
  public final Provider<Context> contextProvider;

  public MemoryInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraInjectionDetector get() {
    return new CameraInjectionDetector(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static MemoryInfoFactory create(Provider<Context> contextProvider) {
    return new MemoryInfoFactory(contextProvider);
  }
}
