package com.renvelia.devicefingerprint.datacollectors;

/**
 * The collector has no dependencies, so the factory has no state.
 */
public final class AccountInfoFactory implements dagger.internal.Factory<AccountInfoCollector> {
  @Override
  public AccountInfoCollector get() {
    return new AccountInfoCollector();
  }

  /**
   * Lazily created shared factory that is reused by all callers.
   */
  public static final class InstanceHolder {
    public static final AccountInfoFactory INSTANCE = new AccountInfoFactory();
  }
}
