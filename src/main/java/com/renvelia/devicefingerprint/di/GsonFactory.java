/*
 * Dagger factory that returns DeviceFingerprintModule.provideGson with a null check; it takes no
 * inputs, and since the call is static the stored module is not consulted.
 */
package com.renvelia.devicefingerprint.di;

public final class GsonFactory implements dagger.internal.Factory {
  public final DeviceFingerprintModule module;

  public GsonFactory(DeviceFingerprintModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceFingerprintModule.provideGson());
  }

  public static GsonFactory create(DeviceFingerprintModule module) {
    return new GsonFactory(module);
  }
}
