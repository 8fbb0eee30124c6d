package com.renvelia.devicefingerprint.di;

/**
 * A single Gson feeds the remote data source, the JSON mapper and DeviceFingerprint.
 */
public final class GsonFactory implements wy.b_2 {
  public final DeviceFingerprintModule module;

  public GsonFactory(DeviceFingerprintModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // Needs no inputs; module is kept but not used.
    return wy.d_2.e(DeviceFingerprintModule.provideGson());
  }

  public static GsonFactory create(DeviceFingerprintModule module) {
    return new GsonFactory(module);
  }
}
