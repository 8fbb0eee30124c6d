package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import com.renvelia.checkRoot.VerifyRoot;

import javax.inject.Provider;

/**
 * Builds a RuntimeEnvironmentChecker, which needs the Context and a VerifyRoot.
 */
public final class RootInfoFactory implements dagger.internal.Factory<RuntimeEnvironmentChecker> {
  public final Provider<Context> contextProvider;

  public final Provider<VerifyRoot> rootProvider;

  public RootInfoFactory(Provider<Context> contextProvider, Provider<VerifyRoot> rootProvider) {
    this.contextProvider = contextProvider;
    this.rootProvider = rootProvider;
  }

  @Override
  public RuntimeEnvironmentChecker get() {
    // Both providers are asked again on every get(), so each checker gets whatever they return at
    // that moment.
    return new RuntimeEnvironmentChecker(contextProvider.get(), rootProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static RootInfoFactory create(Provider<Context> contextProvider,
      Provider<VerifyRoot> rootProvider) {
    return new RootInfoFactory(contextProvider, rootProvider);
  }
}
