package com.renvelia.devicefingerprint.datacollectors;

/**
 * The collector has no dependencies, so the factory has no state. Its product is the GPU-info
 * collector DataMapper takes as AppListCollector.
 */
public final class AccountInfoFactory implements dagger.internal.Factory<AppListCollector> {
  @Override
  public AppListCollector get() {
    return new AppListCollector();
  }

  /**
   * Lazily created shared factory that is reused by all callers.
   */
  public static final class InstanceHolder {
    public static final AccountInfoFactory INSTANCE = new AccountInfoFactory();
  }
}
