/*
 * Dagger factory that turns the Context from its provider into a ContentResolver through
 * DeviceFingerprintModule.provideContentResolver; because that call is static, the stored module
 * instance plays no part in the result.
 */
package com.renvelia.devicefingerprint.di;

import android.content.Context;

import javax.inject.Provider;

public final class ContentResolverFactory implements dagger.internal.Factory {
  public final DeviceFingerprintModule module;

  public final Provider<Context> contextProvider;

  public ContentResolverFactory(DeviceFingerprintModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never enters the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceFingerprintModule.provideContentResolver(contextProvider.get()));
  }

  public static ContentResolverFactory create(DeviceFingerprintModule module,
      Provider<Context> contextProvider) {
    return new ContentResolverFactory(module, contextProvider);
  }
}
